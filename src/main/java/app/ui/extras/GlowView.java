/*
 * Draws an animated glow behind this cell's children, gated on a LiteMode flag. While the flag is
 * on, each dispatchDraw advances and paints the GlowRenderer, then registers tickListener with the
 * shared FrameScheduler. With the flag off, or once the view is detached, the listener is removed.
 * onLayout places the glow as a 32dp square centred over the view held in e.
 */
package app.ui.extras;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LiteMode;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.h6_2;
import org.telegram.ui.Cells.o8_2;

import animation.FrameScheduler;
import app.telegram.dispatch.GlowRenderer;

public final class GlowView extends o8_2 {
    public final GlowRenderer glow;
    public final GlowTicker tickListener;
    public final int colorKey;
    public GlowView(Context context, int type, h6_2 resourcesProvider) {
        super(context, resourcesProvider);
        this.glow = new GlowRenderer(1, 15);
        // Type 1 selects Theme.fk and any other type Theme.Mj; the key is resolved through
        // Theme.x0 on every draw rather than stored as a colour.
        int key = type == 1 ?
                Theme.fk : Theme.Mj;
        this.colorKey = key;
        this.tickListener = new GlowTicker(this, 1);
    }
    @Override
    public final void dispatchDraw(Canvas canvas) {
        if (LiteMode.isEnabled(131072)) {
            GlowRenderer sg = glow;
            sg.update();
            int color = Theme.x0(null, colorKey, false);
            sg.draw(canvas, color);
            FrameScheduler scheduler = FrameScheduler.getInstance();
            scheduler.add(15, this.tickListener);
        } else {
            FrameScheduler scheduler = FrameScheduler.getInstance();
            scheduler.remove(this.tickListener);
        }
        // Called after the glow so the children paint on top of it.
        super.dispatchDraw(canvas);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Removing here stops the scheduler from ticking a view that has left the window.
        FrameScheduler scheduler = FrameScheduler.getInstance();
        scheduler.remove(this.tickListener);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        View curr = this.e;
        // The centre sits 3dp above the middle of e, counting its top padding, and the bounds
        // extend 16dp each way.
        float cx = curr.getX() + curr.getWidth() / 2f;
        float cy = curr.getY() + curr.getPaddingTop() + curr.getHeight() / 2f - AndroidUtilities.dp(3);
        AndroidUtilities.rectTmp.set(cx - AndroidUtilities.dp(16), cy - AndroidUtilities.dp(16),
                cx + AndroidUtilities.dp(16), cy + AndroidUtilities.dp(16));
        this.glow.setBounds(AndroidUtilities.rectTmp);
    }

}
