package app.quickreplies;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

import n4.d0_2;
import n4.i1_2;

/**
 * Drag to reorder in QuickRepliesFragment. A move only changes the in-memory list and sets dirty;
 * the fragment stores it when it pauses or closes.
 */
public final class QuickReplyDragCallback extends d0_2.Callback {
    public final QuickRepliesFragment fragment;

    public QuickReplyDragCallback(QuickRepliesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMove(RecyclerView list, i1_2 source, i1_2 target) {
        int from = source.getAdapterPosition();
        int to = target.getAdapterPosition();
        if (from < 0 || to < 0 || from >= fragment.replies.size() || to >= fragment.replies.size()) {
            return false;
        }
        Collections.swap(fragment.replies, from, to);
        fragment.dirty = true;
        fragment.adapter.notifyItemMoved(from, to);
        return true;
    }
}
