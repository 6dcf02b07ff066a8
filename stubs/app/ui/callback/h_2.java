// Stand-in for the messenger client's h_2 (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package app.ui.callback;

public class h_2 {
    /** The presenter's root menu (c), its callback (e) and whether its overflow is showing. */
    public k.k_2 c;
    public k.w_2 e;
    public boolean overflowShowing;

    public boolean i() {
        return overflowShowing;
    }
}
