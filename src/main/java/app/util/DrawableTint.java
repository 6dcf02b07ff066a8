/*
 * Applies one tint color to a drawable through Drawable.setTint.
 */
package app.util;

import android.graphics.drawable.Drawable;

public abstract class DrawableTint {
    public static void apply(int color, Drawable drawable) {
        drawable.setTint(color);
    }
}
