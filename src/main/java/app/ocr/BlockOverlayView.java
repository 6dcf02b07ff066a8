/*
 * Draws a translucent rounded rectangle over the image preview for each recognized text block. On
 * every draw it scales each block's relative box to the view's current width and height. The
 * selected field, set from outside, picks which block gets the stronger fill and the outline.
 * Blocks with no box are skipped.
 */
package app.ocr;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import java.util.List;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;

public final class BlockOverlayView extends View {
    /**
     * Block to highlight, compared by identity; null highlights none. A change shows on the next
     * draw.
     */
    public TextBlock selected;
    public final Paint fillPaint = new Paint(1);
    public final Paint strokePaint = new Paint(1);
    public final RectF rect = new RectF();
    public final OcrResult result;

    public BlockOverlayView(Context context, OcrResult result, int color) {
        super(context);
        this.result = result;
        fillPaint.setColor(Theme.m1(0.22F, color));
        strokePaint.setColor(color);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(AndroidUtilities.dp(1.5F));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        for (TextBlock block : (List<TextBlock>) this.result.blocks) {
            BoundingBox box = block.box;
            if (box == null) {
                continue;
            }
            // Box coordinates are relative to the image size.
            float left = box.left;
            float viewWidth = width;
            float top = box.top;
            float viewHeight = height;
            // Example: left 0.1 and width 0.5 in a 400-pixel-wide view give a rectangle from x 40
            // to x 240.
            float right = (left + box.width) * viewWidth;
            float bottom = (top + box.height) * viewHeight;
            RectF rect = this.rect;
            rect.set(left * viewWidth, top * viewHeight, right, bottom);
            // The selected block gets a stronger fill and an outline.
            int alpha = block == selected ? 110 : 56;
            Paint fillPaint = this.fillPaint;
            // The alpha set here replaces the alpha of the fill color chosen in the constructor,
            // so it is set again for each block.
            fillPaint.setAlpha(alpha);
            canvas.drawRoundRect(rect, AndroidUtilities.dp(3.0F), AndroidUtilities.dp(3.0F), fillPaint);
            if (block == selected) {
                canvas.drawRoundRect(rect, AndroidUtilities.dp(3.0F), AndroidUtilities.dp(3.0F), this.strokePaint);
            }
        }
    }
}
