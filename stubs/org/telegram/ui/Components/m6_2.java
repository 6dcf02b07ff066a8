// Stand-in for the messenger client's animated text drawable (outside code, short name m6_2):
// draws its text in its bounds with the set colour, size and gravity (b).
package org.telegram.ui.Components;

import android.animation.TimeInterpolator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.view.Gravity;

/**
 * Keeps the text, a paint and the animation settings passed to n; t swaps the text at once and
 * redraws without using its animated and force flags, and draw paints one line placed by the
 * horizontal gravity in b and centred vertically in the bounds.
 */
public class m6_2 extends Drawable {
    public final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public CharSequence text = "";
    public int b = Gravity.LEFT | Gravity.TOP;
    public float animationProgress;
    public long duration;
    public TimeInterpolator interpolator;

    public m6_2(boolean splitByWords, boolean preserveIndex, boolean startFromEnd) {
    }

    /** Animation settings: progress step, duration, interpolator. */
    public void n(float progress, long duration, TimeInterpolator interpolator) {
        this.animationProgress = progress;
        this.duration = duration;
        this.interpolator = interpolator;
    }

    public void w(float textSize) {
        paint.setTextSize(textSize);
    }

    public void u(int color) {
        paint.setColor(color);
    }

    /** Stops a running text change animation (the stand-in does not animate). */
    public void a() {
    }

    public void t(CharSequence text, boolean animated, boolean force) {
        this.text = text == null ? "" : text;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        if (text.length() == 0) {
            return;
        }
        Rect bounds = getBounds();
        String s = text.toString();
        float width = paint.measureText(s);
        int horizontal = b & Gravity.HORIZONTAL_GRAVITY_MASK;
        float x = horizontal == Gravity.RIGHT ? bounds.right - width
                : horizontal == Gravity.CENTER_HORIZONTAL ? bounds.centerX() - width / 2f : bounds.left;
        float y = bounds.centerY() - (paint.descent() + paint.ascent()) / 2f;
        canvas.drawText(s, x, y, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
