package app.onboarding;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;

/**
 * Full-screen background of the welcome screen: a dark vertical gradient.
 */
public final class BackgroundView extends View {
    public final int kind;
    private final Paint paint = new Paint();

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
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }
}
