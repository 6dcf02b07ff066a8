// Stand-in for the messenger client's StripItemView (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package app.ui.extras;

public class StripItemView {
    public final Object[] args;

    public StripItemView(Object... args) {
        this.args = args;
    }
}
