// Stand-in for the messenger client's RadialProgressView (outside code): a spinning progress
// circle with a size and a colour.
package org.telegram.ui.Components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import org.telegram.ui.ActionBar.h6_2;

/**
 * Unlike the client's view, this stub ignores the resources provider and starts with a fixed
 * colour rather than the theme's progress colour.
 */
public class RadialProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int size;
    private float angle;

    public RadialProgressView(Context context, h6_2 resourcesProvider) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(4);
        paint.setColor(0xff527da3);
        size = 40;
    }

    public void setSize(int value) {
        size = value;
        invalidate();
    }

    public void setProgressColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setStrokeWidth(float width) {
        paint.setStrokeWidth(width);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int x = (getMeasuredWidth() - size) / 2;
        int y = (getMeasuredHeight() - size) / 2;
        rect.set(x, y, x + size, y + size);
        canvas.drawArc(rect, angle, 270, false, paint);
        angle = (angle + 6) % 360;
        if (getVisibility() == VISIBLE) {
            postInvalidateDelayed(16);
        }
    }
}
