package app.graphics;

/** Colour helpers. */
public final class ColorBlend {
    private ColorBlend() {
    }

    /** Interpolates each ARGB channel: fraction 0 gives {@code from}, 1 gives {@code to}. */
    public static int blend(float fraction, int from, int to) {
        float t = Math.max(0f, Math.min(1f, fraction));
        int a = (int) (((from >>> 24) & 0xFF) + ((((to >>> 24) & 0xFF) - ((from >>> 24) & 0xFF)) * t));
        int r = (int) (((from >> 16) & 0xFF) + ((((to >> 16) & 0xFF) - ((from >> 16) & 0xFF)) * t));
        int g = (int) (((from >> 8) & 0xFF) + ((((to >> 8) & 0xFF) - ((from >> 8) & 0xFF)) * t));
        int b = (int) ((from & 0xFF) + (((to & 0xFF) - (from & 0xFF)) * t));
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
