// Stand-in for the support library's WindowInsetsCompat (outside code, short name q0.k1_2): the
// system bar insets of a window in pixels.
package q0;

public class k1_2 {
    /** The insets after they are consumed: all zero. */
    public static final k1_2 b = new k1_2(0, 0, 0, 0);

    public final int left;
    public final int top;
    public final int right;
    public final int bottom;
    /** The platform insets this was made from, or null. */
    public android.view.WindowInsets platform;
    /** The typed view of these insets (f, g by type mask; m insets them). */
    public final h1_2 a = new h1_2(this);

    public k1_2(android.view.WindowInsets insets) {
        this(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
        this.platform = insets;
    }

    public k1_2(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /** System window insets: bottom, left, right, top. */
    public int a() {
        return bottom;
    }

    public int b() {
        return left;
    }

    public int c() {
        return right;
    }

    public int d() {
        return top;
    }

    /** The same insets with the system window insets replaced. */
    public k1_2 f(int left, int top, int right, int bottom) {
        return new k1_2(left, top, right, bottom);
    }
}
