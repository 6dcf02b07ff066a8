// Stand-in for the messenger client's InsetsLayout (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package app.ui.layout;

public class InsetsLayout {
    public final InsetsTarget insetsTarget = new InsetsTarget();

    /** Keeps the window insets it was given last. */
    public static class InsetsTarget {
        public q0.k1_2 insets;

        public void applyInsets(q0.k1_2 insets) {
            this.insets = insets;
        }
    }
}
