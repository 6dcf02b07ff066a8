// Stand-in for the messenger client's t3 (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package app.ui.callback;

public class t3 {
    /** The view's computeFitSystemWindows(Rect, Rect) method, or null where it is not found. */
    public static final java.lang.reflect.Method a = find();

    private static java.lang.reflect.Method find() {
        try {
            java.lang.reflect.Method m = android.view.View.class.getDeclaredMethod("computeFitSystemWindows", android.graphics.Rect.class, android.graphics.Rect.class);
            m.setAccessible(true);
            return m;
        } catch (Exception e) {
            return null;
        }
    }
}
