// Stand-in for a messenger client overlay callback (outside code, renamed in the commit).
package overlay;

import android.graphics.Canvas;
import android.graphics.RectF;

public interface OverlayListener {
    void invalidate();

    void drawOverlay(Canvas canvas, RectF rect, float value1, float value2, float value3, int trackColor, boolean positionFirst);
}
