// Stand-in for the support library's WindowInsetsCompat (outside code, short name q0.k1_2): the
// system bar insets of a window in pixels.
package q0;

public class k1_2 {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public k1_2(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
