package app.square;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import recycler.RecyclerTouchListener;

/**
 * Feeds the list's touch events into {@link PullToRefreshLayout#handleTouch}. It never consumes
 * the gesture, so the list still scrolls normally.
 */
public final class PullTouchListener extends RecyclerTouchListener {

    public final PullToRefreshLayout owner;

    public PullTouchListener(PullToRefreshLayout owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouchEvent(RecyclerView rv, MotionEvent ev) {
        // Returning false is the only effect on the list; all pull state is kept in the owner.
        PullToRefreshLayout.handleTouch(owner, rv, ev);
        // Never consume: the list must still scroll normally.
        return false;
    }
}
