/*
 * Draws a hue strip as flat bands with a white marker at (hue, saturation). A touch is turned into
 * a colour with value fixed at 1 and the sheet's current alpha, then handed to the sheet's
 * updateColor.
 */
package app.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Second page of the colour picker: hue across, saturation down; hue and saturation are kept as
 * 0..1 fractions, hsv caches the last conversion.
 */
public final class HueSaturationView extends View {
    public final ColorPickerSheet owner;
    public final float[] hsv = new float[3];
    public float hue;
    public float saturation;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HueSaturationView(ColorPickerSheet owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The hue gradient is drawn as 24 bands at full saturation and value; each band is one
        // pixel wider on the right so fractional edges leave no seam.
        int steps = 24;
        float w = getWidth() / (float) steps;
        for (int i = 0; i < steps; i++) {
            paint.setColor(Color.HSVToColor(new float[]{360f * i / steps, 1f, 1f}));
            canvas.drawRect(i * w, 0, (i + 1) * w + 1, getHeight(), paint);
        }
        paint.setColor(0xFFFFFFFF);
        // The marker radius is a twentieth of the shorter side, e.g. 20 px on a 400 x 600 view;
        // saturation is clamped so the marker stays inside even if the field holds a value outside
        // 0..1.
        float r = Math.min(getWidth(), getHeight()) / 20f;
        canvas.drawCircle(hue * getWidth(), Math.max(0f, Math.min(1f, saturation)) * getHeight(), r, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Before layout the size is zero, and dividing by it would give infinity or NaN, so the
        // touch is left unhandled.
        if (getWidth() <= 0 || getHeight() <= 0) {
            return false;
        }
        // Every touch action, including down and each move, clamps the point to the view, so
        // dragging past an edge pins hue or saturation at 0 or 1.
        hue = Math.max(0f, Math.min(1f, event.getX() / getWidth()));
        saturation = Math.max(0f, Math.min(1f, event.getY() / getHeight()));
        // Value is always 1; e.g. a touch at the centre gives hue 180 and saturation 0.5, a light
        // cyan of about (127, 255, 255), with the alpha taken from the current colour.
        int color = Color.HSVToColor(Color.alpha(owner.selectedColor), new float[]{hue * 360f, saturation, 1f});
        owner.updateColor(color, 1);
        invalidate();
        return true;
    }
}
