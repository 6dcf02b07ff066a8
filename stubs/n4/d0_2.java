// Stand-in for RecyclerView's ItemTouchHelper (androidx recyclerview, short name n4.d0_2): lets
// the user drag rows to reorder them. d(list) attaches it; a long press on a row starts a drag,
// and moving it onto the next or previous row asks the callback to move it there.
package n4;

import androidx.recyclerview.widget.RecyclerView;

public class d0_2 {

    /** The owner's rules: which rows may be dragged and what a move does. */
    public static abstract class Callback {
        public boolean isLongPressDragEnabled() {
            return true;
        }

        public boolean canDrag(RecyclerView list, i1_2 holder) {
            return true;
        }

        /** Moves the row of source to the place of target; true when done. */
        public abstract boolean onMove(RecyclerView list, i1_2 source, i1_2 target);

        public void onSwiped(i1_2 holder, int direction) {
        }

        /** Called when a drag ends. */
        public void clearView(RecyclerView list, i1_2 holder) {
        }
    }

    public final Callback callback;
    public RecyclerView recyclerView;

    public d0_2(Callback callback) {
        this.callback = callback;
    }

    /** Attaches to a list (null detaches). */
    public void d(RecyclerView list) {
        recyclerView = list;
    }

    /**
     * Moves a row by one drag step: to the row at position + offset. Returns false when there is
     * no such row or the callback refuses.
     */
    public boolean moveBy(int position, int offset) {
        if (recyclerView == null) {
            return false;
        }
        i1_2 source = recyclerView.findViewHolderForAdapterPosition(position);
        i1_2 target = recyclerView.findViewHolderForAdapterPosition(position + offset);
        if (source == null || target == null || !callback.canDrag(recyclerView, source)) {
            return false;
        }
        boolean moved = callback.onMove(recyclerView, source, target);
        callback.clearView(recyclerView, source);
        return moved;
    }

    public void startDrag(i1_2 holder) {
    }
}
