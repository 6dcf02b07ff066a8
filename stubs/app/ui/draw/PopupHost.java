// Stand-in for a messenger client drawing helper (outside code, renamed in the commit as
// app.ui.draw.PopupHost): drawScaled draws a drawable scaled about the centre of its bounds.
package app.ui.draw;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class PopupHost {
    public static void drawScaled(Canvas canvas, Drawable drawable, float scale) {
        Rect bounds = drawable.getBounds();
        canvas.save();
        canvas.scale(scale, scale, bounds.exactCenterX(), bounds.exactCenterY());
        drawable.draw(canvas);
        canvas.restore();
    }
}
