/*
 * Watches the owner's list without consuming any event and dismisses the owner after a qualifying
 * pull. ACTION_DOWN records the start y only when the list cannot scroll up, else -1; on ACTION_UP
 * a qualifying pull calls collapse then dismiss; startY goes back to -1 after every up or cancel.
 */
package agents;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import recycler.RecyclerTouchListener;

import org.telegram.messenger.AndroidUtilities;

// Detects a downward pull of more than 120dp that starts while the list is
// scrolled to the top.
public final class PullToDismissTouchListener extends RecyclerTouchListener {
    public final AgentBrowserView owner;
    public float startY;

    public PullToDismissTouchListener(AgentBrowserView owner) {
        this.owner = owner;
        this.startY = -1f;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            startY = !rv.canScrollVertically(-1) ? e.getY() : -1f;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // The pull is also ignored while owner.loading is set, after a cancel, or if the list
            // has left the top by the time of release.
            if (action == MotionEvent.ACTION_UP && startY >= 0
                    && !owner.loading
                    && e.getY() - startY > AndroidUtilities.dp(120)
                    && !rv.canScrollVertically(-1)) {
                owner.collapse();
                owner.dismiss();
            }
            startY = -1f;
        }
        // Returning false leaves every event to the RecyclerView, so scrolling works as usual.
        return false;
    }
}
