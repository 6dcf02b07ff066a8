// Stand-in for RecyclerView.ViewHolder (androidx recyclerview, short name n4.i1_2 in the commit):
// `a` is the item view.
package n4;

import android.view.View;

public class i1_2 {
    public final View a;
    public int position = -1;
    public int itemViewType;
    /** The item view type under the commit's short name. */
    public int f;
    /** Holder state bits (2 update, 4 invalid, 1024 full update). */
    public int flags;
    public java.util.List<Object> unmodifiedPayloads;
    public java.util.List<Object> payloads;
    public int oldPosition = -1;

    public i1_2(View itemView) {
        if (itemView == null) {
            throw new IllegalArgumentException("itemView may not be null");
        }
        this.a = itemView;
    }

    public final int getAdapterPosition() {
        return position;
    }

    /** The adapter position under the commit's short name. */
    public final int b() {
        return position;
    }

    public final boolean isInvalid() {
        return (flags & 4) != 0;
    }

    public final void addFlags(int bits) {
        flags |= bits;
    }

    /** Shifts the position by offset; applyToPreLayout also moves the pre-layout position. */
    public final void offsetPosition(int offset, boolean applyToPreLayout) {
        if (oldPosition == -1) {
            oldPosition = position;
        }
        position += offset;
    }

    public final int getItemViewType() {
        return itemViewType;
    }
}
