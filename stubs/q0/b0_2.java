// Stand-in for the messenger client's b0_2 (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package q0;

public class b0_2 {
    /** The root window insets of the view, or null while it is not attached. */
    public static k1_2 a(android.view.View view) {
        android.view.WindowInsets insets = view.getRootWindowInsets();
        return insets == null ? null : new k1_2(insets);
    }
}
