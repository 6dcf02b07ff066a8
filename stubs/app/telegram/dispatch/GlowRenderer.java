// Stand-in for the messenger client's star-particles drawable (outside code, renamed in the commit
// as app.telegram.dispatch.GlowRenderer): count small dots drift upwards inside the bounds; update()
// moves them one step, draw paints them in a colour.
package app.telegram.dispatch;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.Random;

public class GlowRenderer {
    public final int type;
    public final int count;
    public final RectF rect = new RectF();
    public float size = 4;
    private final float[] xs;
    private final float[] ys;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GlowRenderer(int type, int count) {
        this.type = type;
        this.count = count;
        xs = new float[count];
        ys = new float[count];
        Random random = new Random(count);
        for (int i = 0; i < count; i++) {
            xs[i] = random.nextFloat();
            ys[i] = random.nextFloat();
        }
    }

    public void setBounds(RectF bounds) {
        rect.set(bounds);
    }

    public void setBounds(float left, float top, float right, float bottom) {
        rect.set(left, top, right, bottom);
    }

    public void update() {
        for (int i = 0; i < count; i++) {
            ys[i] -= 0.01f;
            if (ys[i] < 0) {
                ys[i] += 1;
            }
        }
    }

    public void draw(Canvas canvas, int color) {
        draw(canvas, color, 1f);
    }

    public void draw(Canvas canvas, int color, float alpha) {
        paint.setColor(color);
        paint.setAlpha((int) (255 * alpha));
        float radius = Math.max(1f, size / 10f);
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(rect.left + xs[i] * rect.width(), rect.top + ys[i] * rect.height(), radius, paint);
        }
    }
}
