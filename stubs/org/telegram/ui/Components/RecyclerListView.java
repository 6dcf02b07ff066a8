// Stand-in for the messenger client's RecyclerListView (outside code; the commit also calls it
// an0): a RecyclerView that routes taps and long presses on enabled rows to its listeners, with
// the tap position inside the row, and shows an empty view when the adapter is empty.
package org.telegram.ui.Components;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.telegram.ui.ActionBar.h6_2;

import n4.i1_2;
import n4.l0;

/**
 * Unlike the client's list, which finds the tapped row with its own touch handling, this stub sets
 * click and long-click listeners on each enabled row in rebuild(), replacing any the row already
 * had; only rows that are children at that moment get them.
 */
public class RecyclerListView extends RecyclerView {
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemClickListenerExtended {
        void onItemClick(View view, int position, float x, float y);
    }

    public interface OnItemLongClickListenerExtended {
        boolean onItemClick(View view, int position, float x, float y);
    }

    public final h6_2 resourcesProvider;
    private OnItemClickListener onItemClickListener;
    private OnItemClickListenerExtended onItemClickListenerExtended;
    private ItemClickListener onItemLongClickListener;
    private OnItemLongClickListenerExtended onItemLongClickListenerExtended;
    private View emptyView;
    public float touchX;
    public float touchY;

    public RecyclerListView(Context context) {
        this(context, null);
    }

    public RecyclerListView(Context context, h6_2 resourcesProvider) {
        super(context);
        this.resourcesProvider = resourcesProvider;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        rebuild();
    }

    public void setOnItemClickListener(OnItemClickListenerExtended listener) {
        onItemClickListenerExtended = listener;
        rebuild();
    }

    public void setOnItemLongClickListener(ItemClickListener listener) {
        onItemLongClickListener = listener;
        rebuild();
    }

    public void setOnItemLongClickListener(OnItemLongClickListenerExtended listener) {
        onItemLongClickListenerExtended = listener;
        rebuild();
    }

    public void setEmptyView(View view) {
        emptyView = view;
        checkIfEmpty();
    }

    private void checkIfEmpty() {
        if (emptyView == null) {
            return;
        }
        boolean empty = getAdapter() == null || getAdapter().h() == 0;
        emptyView.setVisibility(empty ? VISIBLE : GONE);
        setVisibility(empty ? INVISIBLE : VISIBLE);
    }

    /** The tap position inside the row view comes from the last touch-down on the list. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchX = ev.getX();
            touchY = ev.getY();
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isEnabled(i1_2 holder) {
        l0 adapter = getAdapter();
        return !(adapter instanceof zm0) || ((zm0) adapter).D(holder);
    }

    @Override
    public void rebuild() {
        super.rebuild();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            i1_2 holder = V(child);
            if (holder == null || !isEnabled(holder)) {
                continue;
            }
            if (onItemClickListener != null || onItemClickListenerExtended != null) {
                child.setOnClickListener(v -> performItemClick(v));
            }
            if (onItemLongClickListener != null || onItemLongClickListenerExtended != null) {
                child.setOnLongClickListener(v -> performItemLongClick(v));
            }
        }
        checkIfEmpty();
    }

    public void performItemClick(View view) {
        int position = S(view);
        if (position < 0) {
            return;
        }
        float x = touchX - view.getLeft();
        float y = touchY - view.getTop();
        if (onItemClickListenerExtended != null) {
            onItemClickListenerExtended.onItemClick(view, position, x, y);
        } else if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, position);
        }
    }

    public boolean performItemLongClick(View view) {
        int position = S(view);
        if (position < 0) {
            return false;
        }
        if (onItemLongClickListenerExtended != null) {
            return onItemLongClickListenerExtended.onItemClick(view, position, touchX - view.getLeft(), touchY - view.getTop());
        }
        return onItemLongClickListener != null && onItemLongClickListener.onItemLongClick(position, view);
    }

    /** The row view shown for an adapter position, or null. */
    public View V0(int position) {
        i1_2 holder = findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.a;
    }

    /** A list setting of the client's sheets; the stand-in's list has nothing to switch. */
    public void q1() {
    }
}
