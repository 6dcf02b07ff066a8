// Stand-in for the messenger client's ColoredImageSpan (outside code, short name mr): a span that
// draws a drawable resource in place of its text, sized to the text and tinted with the text colour.
package org.telegram.ui.Components;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.text.style.ReplacementSpan;

import org.telegram.messenger.ApplicationLoader;

public class mr extends ReplacementSpan {
    public final int drawableRes;
    public final int flags;
    private Drawable drawable;

    public mr(int drawableRes, int flags) {
        this.drawableRes = drawableRes;
        this.flags = flags;
    }

    private Drawable drawable() {
        if (drawable == null && ApplicationLoader.applicationContext != null) {
            drawable = ApplicationLoader.applicationContext.getDrawable(drawableRes);
            if (drawable != null) {
                drawable = drawable.mutate();
            }
        }
        return drawable;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return (int) paint.getTextSize();
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable d = drawable();
        if (d == null) {
            return;
        }
        int size = (int) paint.getTextSize();
        int drawTop = top + (bottom - top - size) / 2;
        d.setBounds((int) x, drawTop, (int) x + size, drawTop + size);
        d.setColorFilter(new PorterDuffColorFilter(paint.getColor(), PorterDuff.Mode.SRC_IN));
        d.draw(canvas);
    }
}
