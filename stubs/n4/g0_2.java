// Stand-in for LinearLayoutManager (androidx recyclerview, short name n4.g0_2).
package n4;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

public class g0_2 extends LinearLayoutManager {
    public g0_2() {
        super(null);
    }

    public g0_2(int orientation, boolean reverseLayout) {
        super(null, orientation, reverseLayout);
    }

    public g0_2(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /** setStackFromEnd under its short name. */
    public void l1(boolean stackFromEnd) {
        setStackFromEnd(stackFromEnd);
    }

    /** findFirstVisibleItemPosition under its short name (-1 without children). */
    public int L0() {
        View first = getChildCount() > 0 ? getChildAt(0) : null;
        return first == null || recyclerView == null ? -1 : recyclerView.getChildAdapterPosition(first);
    }

    /** findViewByPosition under its short name. */
    public View m(int position) {
        return findViewByPosition(position);
    }

    /** scrollToPositionWithOffset under its short name. */
    public void h1(int position, int offset) {
        scrollToPositionWithOffset(position, offset);
    }
}
