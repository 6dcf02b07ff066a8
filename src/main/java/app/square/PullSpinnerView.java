package app.square;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.View;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.Theme;

/** The spinner disc itself — an arc, scale/alpha driven by the layout. */
public final class PullSpinnerView extends View {
    public final PullToRefreshLayout host;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();
    public float progress;   // 0..1 pull fraction while pulling
    public boolean spinning; // indeterminate arc rotation
    public long startTime;

    public PullSpinnerView(PullToRefreshLayout host, Context context) {
        super(context);
        this.host = host;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(AndroidUtilities.dp(2.5f));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        float pad = AndroidUtilities.dp(11);
        // An inset of 11dp on each side of the 40dp badge leaves an 18dp box for the arc.
        rect.set(pad, pad, getWidth() - pad, getHeight() - pad);
        paint.setColor(Theme.w0(Theme.Oh, host.host));
        if (spinning) {
            // Indeterminate: a rotating arc whose length oscillates.
            long elapsed = SystemClock.uptimeMillis() - startTime;
            // 0.4 degrees per millisecond gives one full turn every 900 ms.
            float angle = elapsed * 0.4f;
            // The sweep swings between 40 and 260 degrees, with a period of about 2π × 380 ≈ 2388
            // ms.
            float sweep = 150f + (float) Math.sin(elapsed / 380.0) * 110f;
            canvas.drawArc(rect, -90f + angle % 360f, sweep, false, paint);
            // The view redraws every frame for as long as spinning is true; clearing the flag is
            // what stops it.
            postInvalidateOnAnimation();
        } else {
            // Pulling: the arc grows and rotates with the pull progress.
            paint.setAlpha((int) ((0.6F + 0.4F * progress) * 255.0F));
            // At progress 0 the arc starts at -90° with 20° of sweep; at 1 it starts at 180° with
            // 310°.
            canvas.drawArc(rect, -90f + 270f * progress, 20f + 290f * progress, false, paint);
        }
    }
}
