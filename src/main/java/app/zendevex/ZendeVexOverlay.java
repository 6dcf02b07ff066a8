/*
 * Custom View with two modes chosen by its constructor, and its Object-typed fields hold different
 * types in each mode. In mode 0 it belongs to ZendeVexEditDialog: it dims everything outside the
 * dialog's crop circle, outlines the circle, and while the converting overlay is visible draws a
 * progress arc around it. In mode 1 it measures itself to its top padding plus the action bar
 * height. It then draws a rounded rectangle that a ProgressAnimator morphs from a small 30 dp
 * square into a full-width strip over the padding. Mode 1 also posts its vq target 3000 ms after
 * attach and cancels it on detach.
 */
package app.zendevex;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.widget.FrameLayout;

import app.animation.ProgressAnimator;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.ps;
import org.telegram.ui.Components.vq;

public final class ZendeVexOverlay extends View {
    // 0: crop overlay for ZendeVexEditDialog, 1: animated rounded rectangle
    public final int mode;
    /**
     * In mode 0, animator is the ring Paint, strokePaint is the arc Paint, clipPath is a Path and
     * target is the dialog; in mode 1, animator is a ProgressAnimator, strokePaint and clipPath
     * are the start and output RectF, and target is a vq.
     */
    public final Object animator;
    public final Object clipPath;
    public final Paint paint;
    public final Object strokePaint;
    public final Object target;
    public final RectF targetRect;

    /**
     * Mode 1: only onMeasure fills the start and end rectangles, so nothing sensible is drawn
     * before the first measure.
     */
    public ZendeVexOverlay(Context context) {
        super(context);
        this.mode = 1;
        this.animator = new ProgressAnimator(this, ps.h, 380L);
        Paint paint = new Paint(1);
        this.paint = paint;
        this.strokePaint = new RectF();
        this.clipPath = new RectF();
        this.targetRect = new RectF();
        this.target = new vq(this, 5);
        paint.setColor(Theme.x0(null, Theme.hl, false));
        invalidate();
    }

    /**
     * Mode 0: the fill paint is black at alpha 0xB0 for dimming, the 2 dp ring is white at alpha
     * 0xCC, and the 4 dp round-capped arc uses a theme colour.
     */
    public ZendeVexOverlay(ZendeVexEditDialog zendeVexEditDialog, Context context) {
        super(context);
        this.mode = 0;
        this.target = zendeVexEditDialog;
        this.paint = new Paint(1);
        this.animator = new Paint(1);
        this.strokePaint = new Paint(1);
        this.clipPath = new Path();
        this.targetRect = new RectF();
        this.paint.setColor(-1342177280);
        ((Paint) this.animator).setStyle(Paint.Style.STROKE);
        ((Paint) this.animator).setStrokeWidth(AndroidUtilities.dp(2.0f));
        ((Paint) this.animator).setColor(-855638017);
        ((Paint) this.strokePaint).setStyle(Paint.Style.STROKE);
        ((Paint) this.strokePaint).setStrokeWidth(AndroidUtilities.dp(4.0f));
        ((Paint) this.strokePaint).setStrokeCap(Paint.Cap.ROUND);
        ((Paint) this.strokePaint).setColor(Theme.x0(null, Theme.zf, false));
    }

    @Override
    public void onAttachedToWindow() {
        switch (this.mode) {
            case 0:
                super.onAttachedToWindow();
                return;
            default:
                super.onAttachedToWindow();
                // Delay of 3000 ms after attach; the detach path cancels it so it never runs on a
                // detached view.
                AndroidUtilities.runOnUIThread((vq) this.target, 3000);
                return;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        switch (this.mode) {
            case 0:
                super.onDetachedFromWindow();
                return;
            default:
                super.onDetachedFromWindow();
                AndroidUtilities.cancelRunOnUIThread((vq) this.target);
                return;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        switch (this.mode) {
            case 0:
                Path path = (Path) this.clipPath;
                ZendeVexEditDialog zendeVexEditDialog = (ZendeVexEditDialog) this.target;
                // Nothing is drawn until the dialog has set a positive circle size.
                if (!(zendeVexEditDialog.circleSize <= 0.0f)) {
                    path.reset();
                    // Dim everything outside the crop circle
                    path.setFillType(Path.FillType.EVEN_ODD);
                    // With the even-odd rule the circle lies inside the rectangle, so its area is
                    // covered twice and left unfilled, and only the surrounding region is dimmed.
                    path.addRect(0.0f, 0.0f, getWidth(), getHeight(), Path.Direction.CW);
                    path.addCircle(zendeVexEditDialog.centerX, zendeVexEditDialog.centerY, zendeVexEditDialog.circleSize / 2.0f, Path.Direction.CW);
                    canvas.drawPath(path, this.paint);
                    canvas.drawCircle(zendeVexEditDialog.centerX, zendeVexEditDialog.centerY, zendeVexEditDialog.circleSize / 2.0f, (Paint) this.animator);
                    FrameLayout frameLayout = zendeVexEditDialog.convertingOverlay;
                    // Visibility 0 is View.VISIBLE, i.e. the arc is drawn only while conversion is
                    // shown.
                    if (frameLayout != null && frameLayout.getVisibility() == 0) {
                        // Conversion progress arc around the circle
                        float radius = (zendeVexEditDialog.circleSize / 2.0f) + AndroidUtilities.dp(6.0f);
                        float cx = zendeVexEditDialog.centerX;
                        float cy = zendeVexEditDialog.centerY;
                        RectF rectF = this.targetRect;
                        rectF.set(cx - radius, cy - radius, cx + radius, cy + radius);
                        // The arc starts at 12 o'clock and sweeps clockwise, e.g. progress 0.25
                        // covers 90°; the 0.01 floor keeps a tiny arc visible at zero, and the
                        // extra 6 dp of radius keeps it outside the ring.
                        canvas.drawArc(rectF, -90.0f, Math.max(0.01f, zendeVexEditDialog.progress) * 360.0f, false, (Paint) this.strokePaint);
                        return;
                    }
                    return;
                }
                return;
            default:
                // At fraction 0 the rectangle is the 30 dp square with a 15 dp corner radius, so
                // it draws as a circle; at 1 it is the full-width padding strip with square
                // corners.
                float fraction = ((ProgressAnimator) this.animator).value;
                RectF fromRect = (RectF) this.strokePaint;
                RectF outRect = (RectF) this.clipPath;
                AndroidUtilities.lerp(fromRect, this.targetRect, fraction, outRect);
                float cornerRadius = AndroidUtilities.lerp(AndroidUtilities.dp(15.0f), 0, fraction);
                canvas.drawRoundRect(outRect, cornerRadius, cornerRadius, this.paint);
                return;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        switch (this.mode) {
            case 0:
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
            default:
                int currentActionBarHeight = ActionBar.getCurrentActionBarHeight();
                int paddingTop = getPaddingTop();
                int height = paddingTop + currentActionBarHeight;
                // 1073741824 is MeasureSpec.EXACTLY, so the height is fixed at padding plus action
                // bar height whatever the parent offers.
                super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(height, 1073741824));
                int measuredWidth = getMeasuredWidth();
                float width = measuredWidth;
                // The end rectangle is the strip above the action bar, and the start square sits
                // 12 dp from the left, vertically centred on the action bar area.
                this.targetRect.set(0.0f, 0.0f, width, paddingTop);
                float top = ((currentActionBarHeight / 2) + paddingTop) - AndroidUtilities.dp(15.0f);
                ((RectF) this.strokePaint).set(AndroidUtilities.dp(12.0f), top, AndroidUtilities.dp(12.0f) + AndroidUtilities.dp(30.0f), top + AndroidUtilities.dp(30.0f));
                return;
        }
    }
}
