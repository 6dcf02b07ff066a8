// Stand-in for the support library's Insets (outside code, short name h0.b_2): the left, top,
// right and bottom edges a..d; e is the empty value, b(...) makes one, a(x, y) the larger of each.
package h0;

public final class b_2 {
    public static final b_2 e = new b_2(0, 0, 0, 0);
    public final int a;
    public final int b;
    public final int c;
    public final int d;

    private b_2(int left, int top, int right, int bottom) {
        this.a = left;
        this.b = top;
        this.c = right;
        this.d = bottom;
    }

    public static b_2 b(int left, int top, int right, int bottom) {
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return e;
        }
        return new b_2(left, top, right, bottom);
    }

    public static b_2 a(b_2 x, b_2 y) {
        return b(Math.max(x.a, y.a), Math.max(x.b, y.b), Math.max(x.c, y.c), Math.max(x.d, y.d));
    }
}
