// Stand-in for the messenger client's TimerSheet (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package app.telegram.dispatch;

public class TimerSheet {
    public int refreshes;

    public void refresh() {
        refreshes++;
    }
}
