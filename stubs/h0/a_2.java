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

    /** Blends from color1 (ratio 0) to color2 (ratio 1), channel by channel. */
    public static int d(float ratio, int color1, int color2) {
        float inverse = 1f - ratio;
        int a = (int) (((color1 >>> 24) & 0xff) * inverse + ((color2 >>> 24) & 0xff) * ratio);
        int r = (int) (((color1 >> 16) & 0xff) * inverse + ((color2 >> 16) & 0xff) * ratio);
        int g = (int) (((color1 >> 8) & 0xff) * inverse + ((color2 >> 8) & 0xff) * ratio);
        int b = (int) ((color1 & 0xff) * inverse + (color2 & 0xff) * ratio);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
