// Stand-in for androidx LinearLayoutManager (support library, not served as a jar): orientation
// and direction that RecyclerView's plain layout follows.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
        this.reverseLayout = reverseLayout;
    }

    public void setStackFromEnd(boolean stackFromEnd) {
        this.stackFromEnd = stackFromEnd;
        requestLayout();
    }

    /** setStackFromEnd under the commit's short name. */
    public void l1(boolean stackFromEnd) {
        setStackFromEnd(stackFromEnd);
    }

    /** scrollToPositionWithOffset under the commit's short name. */
    public void h1(int position, int offset) {
        scrollToPositionWithOffset(position, offset);
    }

    /** findFirstVisibleItemPosition under the commit's short name. */
    public int L0() {
        return findFirstVisibleItemPosition();
    }

    /** findViewByPosition under the commit's short name. */
    public android.view.View m(int position) {
        return findViewByPosition(position);
    }

    public void scrollToPositionWithOffset(int position, int offset) {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(position);
        }
    }

    public int findFirstVisibleItemPosition() {
        return recyclerView == null ? -1 : recyclerView.firstVisiblePosition();
    }

    public int findLastVisibleItemPosition() {
        return recyclerView == null ? -1 : recyclerView.lastVisiblePosition();
    }
}
