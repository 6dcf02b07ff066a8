/*
 * Draws a full-size track and then a fill over it whose width follows progress, both with fully
 * rounded ends, and falls back to a 6 dp height when the layout gives none.
 */
package app.onboarding;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import org.telegram.messenger.AndroidUtilities;

/**
 * The onboarding progress bar: a grey rounded track, filled in white up to progress (0 to 1).
 * Set progress, then invalidate().
 */
public final class ChatMessage extends View {
    public float progress;
    public final int kind;
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public ChatMessage(Context context, int kind) {
        super(context);
        this.kind = kind;
        track.setColor(0x33ffffff);
        fill.setColor(0xffffffff);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, track);
        // Values outside 0..1 are clamped, so they draw as an empty or a full bar.
        float p = Math.max(0f, Math.min(1f, progress));
        // At zero progress nothing is filled, so the minimum width below never draws a stray dot.
        if (p > 0) {
            // The fill is never narrower than the bar height, so it stays a full circle; height 6,
            // width 300 and progress 0.01 give 6 instead of 3.
            rect.set(0, 0, Math.max(getHeight(), getWidth() * p), getHeight());
            canvas.drawRoundRect(rect, radius, radius, fill);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only a zero measured height is replaced, so a height set by the layout is kept.
        if (getMeasuredHeight() == 0) {
            setMeasuredDimension(getMeasuredWidth(), AndroidUtilities.dp(6));
        }
    }
}
