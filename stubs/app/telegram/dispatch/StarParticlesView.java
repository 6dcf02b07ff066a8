// Stand-in for the messenger client's star-particles view (outside code, renamed in the commit as
// app.telegram.dispatch.StarParticlesView; the commit also calls it particles.ChatMessage): a view
// whose GlowRenderer drifts count dots over its area while it is not paused.
package app.telegram.dispatch;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

public class StarParticlesView extends View {
    public final GlowRenderer drawable;
    public boolean paused;

    public StarParticlesView(Context context, int count, int type) {
        super(context);
        drawable = new GlowRenderer(type, count);
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawable.setBounds(0, 0, getWidth(), getHeight());
        if (!paused) {
            drawable.update();
        }
        drawable.draw(canvas, 0xffffc107);
        if (!paused) {
            invalidate();
        }
    }
}
