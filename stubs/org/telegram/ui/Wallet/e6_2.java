// Stand-in for the messenger client's big star view (outside code, short name Wallet.e6_2): a
// golden star of size dp, which wakes its particles view while it is not paused.
package org.telegram.ui.Wallet;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import app.telegram.dispatch.StarParticlesView;

public class e6_2 extends View {
    public final int size;
    public final boolean flag;
    public StarParticlesView particlesView;
    public boolean paused = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public e6_2(int size, Context context, boolean flag) {
        super(context);
        this.size = size;
        this.flag = flag;
        paint.setColor(0xffffb300);
    }

    public void setStarParticlesView(StarParticlesView view) {
        particlesView = view;
        if (view != null) {
            view.setPaused(paused);
        }
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
        if (particlesView != null) {
            particlesView.setPaused(paused);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float outer = Math.min(cx, cy) * 0.8f, inner = outer * 0.45f;
        path.rewind();
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float px = cx + (float) (Math.cos(angle) * r), py = cy + (float) (Math.sin(angle) * r);
            if (i == 0) {
                path.moveTo(px, py);
            } else {
                path.lineTo(px, py);
            }
        }
        path.close();
        canvas.drawPath(path, paint);
    }
}
