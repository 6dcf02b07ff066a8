// Stand-in for the messenger client's ActionDialog (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package app.ui.layout;

public class ActionDialog {
    public long time;

    public void setTime(long time, boolean animated) {
        this.time = time;
    }
}
