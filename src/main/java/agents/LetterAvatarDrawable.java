/*
 * Paints a colored circle with centered text, sizing both from the current bounds so only the text
 * and color need setting.
 */
package agents;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

import org.telegram.messenger.AndroidUtilities;

/**
 * A filled circle in {@link #color} with {@link #text} drawn centered in bold white.
 */
public final class LetterAvatarDrawable extends Drawable {

    public final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public String text = "";
    public int color;

    public LetterAvatarDrawable() {
        textPaint.setColor(0xFFFFFFFF);
        textPaint.setTypeface(AndroidUtilities.bold());
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        // Half the shorter side keeps the circle inside non-square bounds; for 42 by 42 bounds, r
        // is 21 and the text size is 18.9.
        float r = Math.min(b.width(), b.height()) / 2f;
        circlePaint.setColor(color);
        canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), r, circlePaint);
        textPaint.setTextSize(r * 0.9f);
        // Ascent is negative, so subtracting the half-sum of descent and ascent centers the glyph
        // box on the circle's middle.
        float baseline = b.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, b.exactCenterX(), baseline, textPaint);
    }

    @Override public void setAlpha(int alpha) {}

    @Override public void setColorFilter(ColorFilter cf) {}

    /**
     * Corners outside the circle stay unpainted, hence translucent.
     */
    @Override public int getOpacity() { return PixelFormat.TRANSLUCENT; }
}
