package org.telegram.ui.Components;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.telegram.messenger.AndroidUtilities;

import app.square.SquareFeedFragment;

/**
 * Merged list scroll listener filed under a client name; {@code kind} picks the list.
 * 17: the Square feed. Scrolling re-arms the 300 ms exposure report, and once one of the last
 * five rows is on screen the next page of the current tab is loaded.
 */
public final class ux0 extends RecyclerView.OnScrollListener {
    public final Object target;
    public final int kind;

    public ux0(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (kind) {
            case 17: {
                SquareFeedFragment fragment = (SquareFeedFragment) target;
                AndroidUtilities.cancelRunOnUIThread(fragment.debounceTask);
                AndroidUtilities.runOnUIThread(fragment.debounceTask, 300L);
                int childCount = recyclerView.getChildCount();
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (childCount == 0 || layoutManager == null) {
                    break;
                }
                View last = recyclerView.getChildAt(childCount - 1);
                int lastPosition = recyclerView.getChildAdapterPosition(last);
                if (lastPosition >= layoutManager.getItemCount() - 5) {
                    fragment.loadNextPage(fragment.currentTab);
                }
                break;
            }
            default:
                break;
        }
    }
}
