/*
 * Draws a full-screen overlay during voice recording and animates it toward the zone chosen with
 * setZone: 1 for cancel, 2 for convert-to-text, and any other value for send. On each frame onDraw
 * eases the speech box, its pointer arrow and three progress values toward that zone's targets. It
 * then draws the dim backdrop, the box with its level bars, two tilted side buttons and a curved
 * send area, and asks for another frame until everything settles. drawCancelButton and drawDots
 * share onDraw's paints and its reusable rect and path.
 */
package app.voice;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.text.TextPaint;
import android.view.View;


import app.ai3.AiErrorMessages;

import app.graphics.ColorBlend;

import org.telegram.messenger.AndroidUtilities;

/**
 * Overlay shown while recording a voice message, with cancel, convert-to-text and send zones.
 */
public final class SlideToCancelView extends View {
    public final Paint dimPaint = new Paint();
    public final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint cancelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint sendPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final TextPaint hintPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final TextPaint sendTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public final TextPaint convertTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /**
     * tempRect and tempPath are shared by onDraw, drawCancelButton and drawDots, and each caller
     * resets them before drawing rather than allocating new ones per frame.
     */
    public final RectF tempRect = new RectF();
    public final Path tempPath = new Path();
    /**
     * drawDots reads only the last count entries; an entry of 0 draws a bar at minHeight and 1
     * draws one at maxHeight.
     */
    public final float[] dotHeights = new float[24];

    public int zone = 0;
    /**
     * When true, onDraw stops after the box and a tap-to-cancel hint, skipping the side buttons
     * and the send area.
     */
    public boolean converting;
    /**
     * The first frame snaps the box to its target, so it does not slide in from the zero
     * coordinates.
     */
    public boolean initialized;
    public long lastFrameTime;
    public float showProgress;
    public float boxLeft, boxRight, boxTop, arrowX;
    public float cancelProgress, convertProgress;
    /**
     * Starts at 1 because zone 0 selects the send target, so the send area is fully shown without
     * fading in.
     */
    public float sendProgress = 1f;
    public LinearGradient gradient;
    /**
     * The gradient uses absolute y coordinates, so it is rebuilt whenever the view height differs
     * from this value.
     */
    public int gradientHeight;

    public SlideToCancelView(Context context) {
        super(context);
        dimPaint.setColor(0x99000000);
        textPaint.setTextSize(AndroidUtilities.dp(16));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        hintPaint.setTextSize(AndroidUtilities.dp(14));
        hintPaint.setTextAlign(Paint.Align.CENTER);
        sendTextPaint.setTextAlign(Paint.Align.CENTER);
        sendTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        convertTextPaint.setTextSize(AndroidUtilities.dp(18));
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
    }
    /**
     * Only a real change invalidates; onDraw then keeps requesting frames until the transition
     * settles.
     */
    public void setZone(int value) { if (zone != value) { zone = value; invalidate(); } }
    @Override public final void onDraw(Canvas canvas) {
        long now = SystemClock.elapsedRealtime();
        // A zero lastFrameTime means no earlier frame, so 16 ms is assumed; long gaps are capped
        // at 50 ms, so a 200 ms pause still advances only 0.05 s.
        float dt = lastFrameTime == 0 ? 0.016f : Math.min(0.05f, (now - lastFrameTime) / 1000f);
        lastFrameTime = now;
        int w = getWidth(), h = getHeight();
        if (w == 0 || h == 0) return;

        boolean cancelTarget = zone == 1, convertTarget = zone == 2;
        boolean sendTarget = !cancelTarget && !convertTarget;
        // The baseline is the side buttons' center line. With h = 1000 and 1 px per dp, baseline
        // is 832 and boxBottom is min(613, 832 - 36 - 96) = 613.
        float baseline = h - AndroidUtilities.dp(168), boxH = AndroidUtilities.dp(72);
        float boxBottom = Math.min(h * 0.613f, baseline - boxH / 2f - AndroidUtilities.dp(96));
        float targetLeft, targetRight, targetTop, targetArrow;
        // In the cancel zone the box is a small 78 dp square on the left, in convert it spans the
        // width, and in send it is centered at min(58% of width, 240 dp).
        if (cancelTarget) {
            targetLeft = AndroidUtilities.dp(36);
            targetRight = targetLeft + AndroidUtilities.dp(78);
            targetTop = boxBottom - AndroidUtilities.dp(78);
            targetArrow = (targetLeft + targetRight) / 2f;
        } else if (convertTarget) {
            targetLeft = AndroidUtilities.dp(16);
            targetRight = w - AndroidUtilities.dp(16);
            targetTop = boxBottom - AndroidUtilities.dp(92);
            targetArrow = w * 0.76f;
        } else {
            float boxW = Math.min(w * 0.58f, AndroidUtilities.dp(240));
            targetLeft = (w - boxW) / 2f;
            targetTop = boxBottom - AndroidUtilities.dp(76);
            targetArrow = w / 2f;
            targetRight = targetLeft + boxW;
        }
        if (!initialized) { initialized = true; boxLeft = targetLeft; boxRight = targetRight; boxTop = targetTop; arrowX = targetArrow; }
        // At 60 fps (dt = 0.016) a is about 0.25, so each eased value closes a quarter of its
        // remaining gap per frame.
        float a = 1f - (float) Math.exp(-dt / 0.055f); // frame-rate independent smoothing factor
        boxLeft += (targetLeft - boxLeft) * a;
        boxRight += (targetRight - boxRight) * a;
        boxTop += (targetTop - boxTop) * a;
        arrowX += (targetArrow - arrowX) * a;
        cancelProgress += ((cancelTarget ? 1f : 0f) - cancelProgress) * a;
        convertProgress += ((convertTarget ? 1f : 0f) - convertProgress) * a;
        sendProgress += ((sendTarget ? 1f : 0f) - sendProgress) * a;
        // The fade-in is linear over 0.18 s and is clamped at 1.
        showProgress = Math.min(1f, showProgress + dt / 0.18f);

        dimPaint.setAlpha((int) (0x99 * showProgress));
        int a255 = (int) (255 * showProgress);
        canvas.drawRect(0, 0, w, h, dimPaint);
        // The box color is blended by cancelProgress between the two fixed colors, and the box
        // alpha follows the fade-in.
        int boxColor = ColorBlend.blend(cancelProgress, 0xFF95EC69, 0xFFFA5151);
        boxPaint.setColor(boxColor);
        boxPaint.setAlpha(a255);
        tempRect.set(boxLeft, boxTop, boxRight, boxBottom);
        canvas.drawRoundRect(tempRect, AndroidUtilities.dp(16), AndroidUtilities.dp(16), boxPaint);
        // The arrow is kept 22 dp inside each side so it stays under the straight edge, not the 16
        // dp rounded corners.
        float cx = Math.max(boxLeft + AndroidUtilities.dp(22), Math.min(boxRight - AndroidUtilities.dp(22), arrowX));
        tempPath.rewind();
        // The triangle starts one pixel above the box bottom, so it overlaps the box and leaves no
        // seam.
        tempPath.moveTo(cx - AndroidUtilities.dp(9), boxBottom - 1);
        tempPath.lineTo(cx, boxBottom + AndroidUtilities.dp(9));
        tempPath.lineTo(cx + AndroidUtilities.dp(9), boxBottom - 1);
        tempPath.close();
        canvas.drawPath(tempPath, boxPaint);

        float dotW = AndroidUtilities.dp(2), dotGap = AndroidUtilities.dp(1.5f);
        dotPaint.setColor(Color.BLACK);
        dotPaint.setAlpha((int) (a255 * 0.42f));
        if (convertTarget) {
            convertTextPaint.setColor(Color.BLACK);
            float textAlpha = converting ? 0.9f : 0.45f;
            convertTextPaint.setAlpha((int) (convertProgress * (textAlpha * a255)));
            String label = converting ? AiErrorMessages.localize("\u6b63\u5728\u8f6c\u6587\u5b57\u2026", "Converting to text\u2026")
                    : AiErrorMessages.localize("\u677e\u624b\u540e\u8f6c\u6210\u6587\u5b57", "Release to convert to text");
            canvas.drawText(label, boxLeft + AndroidUtilities.dp(20), boxTop + AndroidUtilities.dp(38), convertTextPaint);
            if (!converting) {
                int n = 12;
                // The row width is n bars plus n - 1 gaps; 12 bars of 2 dp with 1.5 dp gaps give
                // 40.5 dp, right-aligned 20 dp from the box edge.
                float total = n * dotW + (n - 1) * dotGap;
                drawDots(canvas, boxRight - AndroidUtilities.dp(20) - total, boxBottom - AndroidUtilities.dp(20), n, dotW, dotGap, AndroidUtilities.dp(2), AndroidUtilities.dp(10));
            }
        } else {
            // The cancel box shows 8 bars and the send box shows 24, which is every entry of
            // dotHeights.
            int n = cancelTarget ? 8 : 24;
            float total = n * dotW + (n - 1) * dotGap;
            drawDots(canvas, (boxLeft + boxRight) / 2f - total / 2f, (boxTop + boxBottom) / 2f, n, dotW, dotGap, AndroidUtilities.dp(3), AndroidUtilities.dp(cancelTarget ? 14 : 22));
        }
        if (converting) {
            // While converting, only the tap-to-cancel hint is drawn below the box
            hintPaint.setColor(Color.WHITE);
            hintPaint.setAlpha((int) (a255 * 0.6f));
            canvas.drawText(AiErrorMessages.localize("轻点取消", "Tap to cancel"), w / 2f, boxBottom + AndroidUtilities.dp(40), hintPaint);
            // In converting mode only the fade-in and the box's left edge decide whether to keep
            // animating.
            if (showProgress < 1f || Math.abs(boxLeft - targetLeft) > 0.5f) postInvalidateOnAnimation();
            return;
        }

        // The buttons meet near the middle at 47% and 53% of the width, and their titles sit at
        // 22% and 77%.
        drawCancelButton(canvas, true, w * 0.47f, baseline, boxH, w * 0.22f, cancelProgress, a255, AiErrorMessages.localize("\u53d6\u6d88", "Cancel"), AiErrorMessages.localize("\u677e\u624b \u53d6\u6d88", "Release to cancel"));
        drawCancelButton(canvas, false, w * 0.53f, baseline, boxH, w * 0.77f, convertProgress, a255, AiErrorMessages.localize("\u6ed1\u5230\u8fd9\u91cc \u8f6c\u6587\u5b57", "Slide here for text"), AiErrorMessages.localize("\u677e\u624b \u7f16\u8f91\u6587\u5b57", "Release to edit text"));
        float sendTop = h - AndroidUtilities.dp(112), curveY = h - AndroidUtilities.dp(90);
        tempPath.rewind();
        tempPath.moveTo(0, h);
        tempPath.lineTo(0, curveY);
        // The control point at 2·sendTop − curveY makes the quadratic curve's midpoint land
        // exactly on sendTop: (curveY + 2(2·sendTop − curveY) + curveY) / 4 = sendTop.
        tempPath.quadTo(w / 2f, sendTop * 2f - curveY, w, curveY);
        tempPath.lineTo(w, h);
        tempPath.close();
        // The dark fill is drawn opaque first, and the gradient is layered over it with alpha
        // sendProgress, so the two cross-fade.
        sendPaint.setShader(null);
        sendPaint.setColor(0xFF4A4A4A);
        sendPaint.setAlpha(a255);
        canvas.drawPath(tempPath, sendPaint);
        if (sendProgress > 0.01f) {
            if (gradient == null || gradientHeight != h) { gradientHeight = h; gradient = new LinearGradient(0, sendTop, 0, h, 0xFFDEDEDE, 0xFF9C9C9C, Shader.TileMode.CLAMP); }
            sendPaint.setShader(gradient);
            sendPaint.setAlpha((int) (a255 * sendProgress));
            canvas.drawPath(tempPath, sendPaint);
            sendPaint.setShader(null);
        }
        float sendY = h - AndroidUtilities.dp(62);
        sendTextPaint.setTextSize(AndroidUtilities.dp(17));
        sendTextPaint.setColor(0xFF161616);
        sendTextPaint.setAlpha((int) (a255 * sendProgress));
        // "Release to send" fades with sendProgress while "Voice" uses 1 − sendProgress, so
        // leaving the send zone swaps the labels.
        canvas.drawText(AiErrorMessages.localize("\u677e\u5f00 \u53d1\u9001", "Release to send"), w / 2f, sendY, sendTextPaint);
        sendTextPaint.setTextSize(AndroidUtilities.dp(16));
        sendTextPaint.setColor(0xFFC4C4C4);
        sendTextPaint.setAlpha((int) (a255 * (1f - sendProgress)));
        canvas.drawText(AiErrorMessages.localize("\u8bed\u97f3", "Voice"), w / 2f, sendY + AndroidUtilities.dp(10), sendTextPaint);
        // Frames are requested until the fade, the box edges (within 0.5 px) and every progress
        // value (within 0.01) reach their targets. After that the view redraws only when
        // invalidated, for example by setZone.
        if (showProgress < 1f || Math.abs(boxLeft - targetLeft) >= 0.5f || Math.abs(boxRight - targetRight) >= 0.5f || Math.abs(boxTop - targetTop) >= 0.5f || Math.abs(cancelProgress - (cancelTarget ? 1f : 0f)) >= 0.01f || Math.abs(convertProgress - (convertTarget ? 1f : 0f)) >= 0.01f || Math.abs(sendProgress - (sendTarget ? 1f : 0f)) >= 0.01f) postInvalidateOnAnimation();
    }

    /**
     * Draws a pill rotated ±7° about its inner end; its outer end runs 80 dp past the screen edge,
     * so only the rounded inner end shows. It grows up to 4 dp with progress, centers the title
     * vertically and fades in a subtitle above it.
     */
    public final void drawCancelButton(Canvas canvas, boolean left, float centerX, float centerY, float h, float textX, float progress, int a255, String title, String subtitle) {
        canvas.save();
        canvas.rotate(left ? -7 : 7, centerX, centerY);
        float expand = AndroidUtilities.dp(4) * progress;
        float radius = h / 2f + expand;
        if (left) tempRect.set(-AndroidUtilities.dp(80), centerY - radius, centerX + expand, centerY + radius);
        else tempRect.set(centerX - expand, centerY - radius, getWidth() + AndroidUtilities.dp(80), centerY + radius);
        int color = ColorBlend.blend(progress, 0xFF5A5A5A, 0xFFE2E2E2);
        cancelPaint.setColor(color);
        cancelPaint.setAlpha(a255);
        canvas.drawRoundRect(tempRect, radius, radius, cancelPaint);
        int textColor = ColorBlend.blend(progress, 0xFFEDEDED, 0xff111111);
        textPaint.setColor(textColor);
        textPaint.setAlpha(a255);
        // Ascent is negative, so subtracting half of ascent plus descent centers the glyphs on
        // centerY.
        canvas.drawText(title, textX, centerY - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
        if (progress > 0.01f) {
            hintPaint.setColor(0xffb8b8b8);
            hintPaint.setAlpha((int) (a255 * progress));
            canvas.drawText(subtitle, textX, centerY - radius - AndroidUtilities.dp(14), hintPaint);
        }
        canvas.restore();
    }

    /**
     * Lays out count bars of width w from left to right, each centered on centerY with fully
     * rounded ends.
     */
    public final void drawDots(Canvas canvas, float left, float centerY, int count, float w, float gap, float minHeight, float maxHeight) {
        float x = left;
        // Count must not exceed dotHeights.length, or the loop would start at a negative index;
        // for 8 bars it reads indices 16 to 23.
        int start = dotHeights.length - count;
        for (int i = start; i < dotHeights.length; i++) {
            float hf = minHeight + dotHeights[i] * (maxHeight - minHeight);
            tempRect.set(x, centerY - hf / 2f, x + w, centerY + hf / 2f);
            canvas.drawRoundRect(tempRect, w / 2f, w / 2f, dotPaint);
            x += w + gap;
        }
    }
}
