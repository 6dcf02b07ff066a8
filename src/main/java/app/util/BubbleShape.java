/*
 * Builds a rounded bubble outline into a caller-supplied Path, with three arc corners of radius k
 * and a curved tail at the bottom-left. The shape is traced in local coordinates whose origin is
 * the bubble's bottom-left corner, with y negative upward. It is then shifted onto the bounds.
 */
package app.util;

import android.graphics.Path;
import android.graphics.RectF;

import org.telegram.messenger.AndroidUtilities;

public abstract class BubbleShape {

    /**
     * One RectF is created lazily and reused by every call to hold each corner's oval.
     */
    public static RectF scratchRect;

    public static void appendBubblePath(Path outPath, RectF bubbleBounds, float k) {
        // Returns without drawing when no path is given.
        if (outPath == null) return;

        if (scratchRect == null) {
            scratchRect = new RectF();
        }
            // Each corner arc sits in a square of side 2k, so k is the corner radius; for k = 8
            // the square is 16 by 16.
            float arc = k * 2.0f;
        // rewind empties the path, so anything already in outPath is discarded.
        outPath.rewind();
        // Top-left corner: a 90-degree sweep starting at 180 begins on the left edge and ends on
        // the top edge; the next two arcs continue clockwise.
        scratchRect.set(0, -bubbleBounds.height(), arc, -bubbleBounds.height() + arc);
        outPath.arcTo(scratchRect, 180, 90);
        scratchRect.set(bubbleBounds.width() - arc, -bubbleBounds.height(), bubbleBounds.width(), -bubbleBounds.height() + arc);
        outPath.arcTo(scratchRect, 270, 90);
        scratchRect.set(bubbleBounds.width() - arc, -arc, bubbleBounds.width(), 0);
        outPath.arcTo(scratchRect, 0, 90);
        // Control and end point coincide, so this is a straight run along the bottom edge to x =
        // k.
        outPath.quadTo(k, 0, k, 0);
        // Tail of the bubble at the bottom-left corner
        outPath.cubicTo(AndroidUtilities.dp(7.62f), AndroidUtilities.dp(-0.5f), AndroidUtilities.dp(5.807f), AndroidUtilities.dp(-1.502f), AndroidUtilities.dp(6.02f), AndroidUtilities.dp(-1.386f));
        outPath.cubicTo(AndroidUtilities.dp(4.814f), AndroidUtilities.dp(-0.81f), AndroidUtilities.dp(2.706f), AndroidUtilities.dp(-0.133f), AndroidUtilities.dp(3.6f), AndroidUtilities.dp(-0.44f));
        outPath.cubicTo(AndroidUtilities.dp(1.004f), AndroidUtilities.dp(-0.206f), AndroidUtilities.dp(-0.047f), AndroidUtilities.dp(-0.32f), AndroidUtilities.dp(0.247f), AndroidUtilities.dp(-0.29f));
        outPath.cubicTo(AndroidUtilities.dp(-0.334f), AndroidUtilities.dp(-1.571f), 0, AndroidUtilities.dp(-1.155f), AndroidUtilities.dp(-0.06f), AndroidUtilities.dp(-1.154f));
        outPath.cubicTo(AndroidUtilities.dp(1.083f), AndroidUtilities.dp(-2.123f), AndroidUtilities.dp(1.667f), AndroidUtilities.dp(-3.667f), AndroidUtilities.dp(1.453f), AndroidUtilities.dp(-3.12f));
        outPath.cubicTo(AndroidUtilities.dp(2.1f), AndroidUtilities.dp(-4.793f), AndroidUtilities.dp(1.24f), AndroidUtilities.dp(-6.267f), AndroidUtilities.dp(1.67f), AndroidUtilities.dp(-5.53f));
        // Rises to (0, -k); close() then draws the left edge up to the start of the top-left arc.
        outPath.quadTo(0, -k + AndroidUtilities.dp(2.187f), 0, -k);
        outPath.close();
        // The tail coordinates are dp-scaled constants and do not depend on k or the bounds; only
        // this offset places them.
        outPath.offset(bubbleBounds.left, bubbleBounds.bottom);
    }
}
