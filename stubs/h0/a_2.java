// Stand-in for androidx.core ColorUtils (support library, short name h0.a_2): k(color, alpha)
// sets the alpha component of a colour.
package h0;

public final class a_2 {
    private a_2() {
    }

    public static int k(int color, int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        return (color & 0x00ffffff) | (alpha << 24);
    }
}
