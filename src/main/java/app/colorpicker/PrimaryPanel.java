/*
 * Draws ten preset swatches in equal cells across the width and rings the one whose RGB matches
 * the current colour. Lifting a finger picks the swatch under it, passes it to the sheet's
 * updateColor with 3 and rings it here.
 */
package app.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * First page of the colour picker: a row of preset swatches; the one matching the colour is
 * ringed, a tap picks it.
 */
public final class PrimaryPanel extends View {
    public static final int[] PRESETS = {
            0xFFFFFFFF, 0xFF000000, 0xFFFF3B30, 0xFFFF9500, 0xFFFFCC00,
            0xFF34C759, 0xFF5AC8FA, 0xFF007AFF, 0xFF5856D6, 0xFFAF52DE
    };

    public final ColorPickerSheet owner;
    public int color;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PrimaryPanel(ColorPickerSheet owner, Context context) {
        super(context);
        this.owner = owner;
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each swatch gets a cell of width/10, and its radius is 35% of the smaller of the cell
        // width and the height, e.g. 36 px cells on a 100 px tall view give radius 12.6.
        float cell = getWidth() / (float) PRESETS.length;
        float r = Math.min(cell, getHeight()) * 0.35f;
        for (int i = 0; i < PRESETS.length; i++) {
            float cx = cell * i + cell / 2f;
            float cy = getHeight() / 2f;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(PRESETS[i]);
            canvas.drawCircle(cx, cy, r, paint);
            // Alpha is forced opaque on both sides, so a colour with reduced alpha still rings its
            // matching preset.
            if ((PRESETS[i] | 0xFF000000) == (color | 0xFF000000)) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(r / 5f);
                paint.setColor(0xFFFFFFFF);
                // The ring is drawn at 1.25 times the radius with a stroke one fifth of it, so its
                // inner edge at 1.15r stays clear of the fill.
                canvas.drawCircle(cx, cy, r * 1.25f, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0) {
            // E.g. x = 250 on a 360 px wide view: cells are 36 px, 250 / 36 = 6.9, truncated to 6;
            // the clamp covers touches at or past either edge.
            int index = (int) (event.getX() / (getWidth() / (float) PRESETS.length));
            index = Math.max(0, Math.min(PRESETS.length - 1, index));
            owner.updateColor(PRESETS[index], 3);
            setColor(PRESETS[index]);
        }
        // True for every action, including down, so the view keeps getting the gesture until
        // ACTION_UP arrives.
        return true;
    }
}
