package app.spans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

/**
 * Draws a thin horizontal line across the available width in place of the text it covers (a
 * single space below the translation label).
 */
public final class DividerSpan extends ReplacementSpan {
    public final int color;
    /** Line thickness in pixels. */
    public final int thickness;

    public DividerSpan(int color, int thickness) {
        this.color = color;
        this.thickness = thickness;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return (int) Math.ceil(paint.measureText(text, start, end));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int oldColor = paint.getColor();
        Paint.Style oldStyle = paint.getStyle();
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        float middle = (top + bottom) / 2f;
        float right = canvas.getClipBounds().right;
        canvas.drawRect(x, middle - thickness / 2f, Math.max(x + 1, right), middle + Math.max(1, thickness) / 2f, paint);
        paint.setColor(oldColor);
        paint.setStyle(oldStyle);
    }
}
