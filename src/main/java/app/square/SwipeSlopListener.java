/*
 * Decides whether a RecyclerView should take over a touch gesture as a sideways swipe, remembering
 * where the finger went down.
 */
package app.square;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import recycler.RecyclerTouchListener;

/**
 * Intercepts a drag once it moves further sideways than the slop and is
 * clearly more horizontal than vertical.
 */
public final class SwipeSlopListener extends RecyclerTouchListener {
    public final int slop;
    public float downX, downY;

    public SwipeSlopListener(int slop) {
        this.slop = slop;
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        int action = motionEvent.getActionMasked();
        // 0 and 2 are MotionEvent.ACTION_DOWN and ACTION_MOVE; other actions never intercept.
        if (action == 0) {
            this.downX = motionEvent.getX();
            this.downY = motionEvent.getY();
        } else if (action == 2) {
            float dx = Math.abs(motionEvent.getX() - this.downX);
            float dy = Math.abs(motionEvent.getY() - this.downY);
            // Example: slop 16 with dx 30 and dy 15 intercepts because 30 > 22.5; dy 25 does not,
            // because 30 < 37.5.
            if (dx > (float)this.slop && dx > dy * 1.5f) {
                return true;
            }
        }
        return false;
    }
}
