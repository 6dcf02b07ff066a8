// Stand-in for the messenger client's TextStyleSpan (outside code, short name l21): draws the
// style flags of its k21 run.
package org.telegram.ui.Components;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class l21 extends MetricAffectingSpan {
    public final k21 style;
    public final int color;

    public l21(k21 style, int color) {
        this.style = style;
        this.color = color;
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        apply(paint);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        apply(paint);
        if ((style.a & 256) != 0) {
            // A spoiler hides its text behind its own colour.
            paint.bgColor = paint.getColor();
        }
    }

    private void apply(TextPaint paint) {
        int flags = style.a;
        if ((flags & 4) != 0) {
            paint.setTypeface(Typeface.MONOSPACE);
        } else if ((flags & 3) != 0) {
            int typeface = ((flags & 1) != 0 ? Typeface.BOLD : 0) | ((flags & 2) != 0 ? Typeface.ITALIC : 0);
            paint.setTypeface(Typeface.create(paint.getTypeface(), typeface));
        }
        paint.setStrikeThruText((flags & 8) != 0);
        paint.setUnderlineText((flags & 16) != 0);
    }
}
