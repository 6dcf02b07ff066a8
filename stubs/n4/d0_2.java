// Stand-in for RecyclerView's ItemTouchHelper (androidx recyclerview, short name n4.d0_2): lets
// the user drag rows to reorder them. d(list) attaches it; a long press on a row starts a drag,
// and moving it onto the next or previous row asks the callback to move it there.
package n4;

import androidx.recyclerview.widget.RecyclerView;

public class d0_2 {
    /** The owner's rules: which rows may be dragged and what a move does. */
    public static abstract class Callback {
        public boolean canDrag(RecyclerView list, i1_2 holder) {
            return true;
        }

        /** Moves the row of source to the place of target; true when done. */
        public abstract boolean onMove(RecyclerView list, i1_2 source, i1_2 target);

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

    /** The helper whose row is being dragged, and that row (null when no drag runs). */
    public static d0_2 active;
    public i1_2 dragged;

    /** Starts dragging a row (a long press on it); dragTo moves it, then the drag ends. */
    public void startDrag(i1_2 holder) {
        active = this;
        dragged = holder;
    }

    /** Moves the dragged row by offset rows, one step at a time, and drops it. */
    public boolean dragTo(int offset) {
        i1_2 holder = dragged;
        dragged = null;
        active = null;
        if (holder == null) {
            return false;
        }
        int step = offset < 0 ? -1 : 1;
        int position = holder.getAdapterPosition();
        boolean moved = false;
        for (int i = 0; i != offset && moveBy(position, step); i += step) {
            position += step;
            moved = true;
        }
        return moved;
    }
}
