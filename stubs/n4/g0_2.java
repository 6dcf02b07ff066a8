// Stand-in for LinearLayoutManager (androidx recyclerview, short name n4.g0_2).
package n4;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class g0_2 extends LinearLayoutManager {
    public g0_2() {
        super(null);
    }

    public g0_2(int orientation, boolean reverseLayout) {
        super(null, orientation, reverseLayout);
    }

    public g0_2(Context context) {
        super(context);
    }

    public g0_2(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /** setStackFromEnd under its short name. */
    public void l1(boolean stackFromEnd) {
        setStackFromEnd(stackFromEnd);
    }

    /** scrollToPositionWithOffset under its short name. */
    public void h1(int position, int offset) {
        scrollToPositionWithOffset(position, offset);
    }
}
