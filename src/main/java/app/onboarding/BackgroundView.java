package app.onboarding;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;

/**
 * Merged view; {@code kind} picks the role. 0: full-screen background of the welcome screen, a
 * dark vertical gradient. 1: the 1x1 post-draw overlay of a window (app.postdraw): after each of
 * its draws the registered DrawListeners are told.
 */
public final class BackgroundView extends View {
    public final int kind;
    private final Paint paint = new Paint();
    /** Kind 1: the window's post-draw listeners, held weakly. */
    public final app.weak.WeakElementSet drawListeners = new app.weak.WeakElementSet();

    public BackgroundView(Context context, int kind) {
        super(context);
        this.kind = kind;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        paint.setShader(new LinearGradient(0, 0, 0, h, 0xff1c2a3a, 0xff000000, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (kind == 1) {
            for (Object listener : drawListeners) {
                if (listener != null) {
                    ((app.draw.DrawListener) listener).onPostDraw();
                }
            }
            return;
        }
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }
}
