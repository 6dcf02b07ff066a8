/*
 * Draws the opacity bar and knob, and turns touch positions into an alpha that is pushed back to
 * the ColorPickerSheet. The gradient depends on both the sheet's colour and the view width, so
 * rebuildShader must run again after either one changes; onSizeChanged covers the width.
 */
package app.onboarding;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import app.colorpicker.ColorPickerSheet;

/**
 * The colour picker's opacity slider: a bar fading from transparent to the selected colour with a
 * knob at alpha (0..1). Dragging sets the alpha of the sheet's colour.
 */
public final class AlphaSlider extends View {
    public final ColorPickerSheet owner;
    public float alpha = 1f;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint knobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AlphaSlider(ColorPickerSheet owner, Context context) {
        super(context);
        this.owner = owner;
        knobPaint.setColor(0xFFFFFFFF);
    }

    /** Rebuilds the bar's gradient for the current colour and width. */
    public void rebuildShader() {
        // The bar ends at the colour forced opaque and starts at the same RGB with alpha zero; for
        // example 0x8033AAFF fades from 0x0033AAFF to 0xFF33AAFF.
        int color = owner.selectedColor | 0xFF000000;
        // Math.max keeps the gradient length above zero before the first layout, when the width is
        // still 0.
        barPaint.setShader(new LinearGradient(0, 0, Math.max(1, getWidth()), 0,
                color & 0x00FFFFFF, color, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        rebuildShader();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float r = h / 4f;
        canvas.drawRoundRect(0, h / 2f - r, getWidth(), h / 2f + r, r, r, barPaint);
        // The knob centre runs from r to width - r so the circle stays inside the view; alpha 0.5
        // on a view 200 px wide and 40 px high gives 10 + 180 * 0.5 = 100.
        canvas.drawCircle(r + (getWidth() - 2 * r) * alpha, h / 2f, r, knobPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Skips touches before layout, which would otherwise divide by a zero width.
        if (getWidth() <= 0) {
            return false;
        }
        // Every touch action, down, move and up alike, sets alpha from the x position clamped to
        // 0..1.
        alpha = Math.max(0f, Math.min(1f, event.getX() / getWidth()));
        int color = owner.selectedColor;
        owner.updateColor(Color.argb(Math.round(alpha * 255), Color.red(color), Color.green(color), Color.blue(color)), 1);
        invalidate();
        return true;
    }
}
