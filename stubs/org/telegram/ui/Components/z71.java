// Stand-in for the messenger client's settings list (outside code, short name z71): a
// RecyclerListView with a q71 adapter V2 (filled by the fill callback) and a linear layout
// manager U2. Taps call onClick(item, view, position, x, y); long presses onLongClick(...).
package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;

import org.telegram.messenger.UserConfig;
import org.telegram.messenger.Utilities;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.h6_2;

import n4.g0_2;

public class z71 extends RecyclerListView {
    public q71 V2;
    public g0_2 U2;
    /** A flag the commit's subclasses set (EdgeScrollView); the stand-in keeps it only. */
    public boolean w2;
    public final Utilities.Callback5 onClick;
    public final Utilities.Callback5Return onLongClick;

    public z71(BaseFragment fragment, Utilities.Callback2 fillItems, Utilities.Callback5 onClick, Utilities.Callback5Return onLongClick) {
        this(fragment.getContext(), fragment.currentAccount, 0, false, fillItems, onClick, onLongClick, fragment.getResourceProvider(), -1, 0);
    }

    public z71(Context context, int currentAccount, int classGuid, boolean dialog, Utilities.Callback2 fillItems,
               Utilities.Callback5 onClick, Utilities.Callback5Return onLongClick, h6_2 resourcesProvider,
               int emojiPackSize, int orientation) {
        super(context, resourcesProvider);
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        setLayoutManager(U2 = new g0_2(context, orientation == 0 ? 1 : 0, false));
        setOnItemClickListener((OnItemClickListenerExtended) (view, position, x, y) -> {
            c71 item = V2.getItem(position);
            if (item != null && this.onClick != null) {
                this.onClick.run(item, view, position, x, y);
            }
        });
        setOnItemLongClickListener((OnItemLongClickListenerExtended) (view, position, x, y) -> {
            // A long press on a row of the reorderable section starts a drag.
            if (allowReorder && position >= V2.reorderStart && position < V2.reorderEnd) {
                reorderHelper.startDrag(findViewHolderForAdapterPosition(position));
                return true;
            }
            c71 item = V2.getItem(position);
            Object handled = item == null || this.onLongClick == null ? null : this.onLongClick.run(item, view, position, x, y);
            return handled instanceof Boolean && (Boolean) handled;
        });
        V2 = new q71(this, context, currentAccount, classGuid, dialog, fillItems, resourcesProvider);
        setAdapter(V2);
        reorderHelper.d(this);
    }

    /** Drags rows within the reorderable section; the reorder listener runs when a row is dropped. */
    public final n4.d0_2 reorderHelper = new n4.d0_2(new n4.d0_2.Callback() {
        @Override
        public boolean onMove(androidx.recyclerview.widget.RecyclerView list, n4.i1_2 source, n4.i1_2 target) {
            int from = source.getAdapterPosition();
            int to = target.getAdapterPosition();
            if (to < V2.reorderStart || to >= V2.reorderEnd) {
                return false;
            }
            java.util.Collections.swap(V2.items, from, to);
            V2.notifyItemMoved(from, to);
            return true;
        }

        @Override
        public void clearView(androidx.recyclerview.widget.RecyclerView list, n4.i1_2 holder) {
            if (reorderListener != null) {
                reorderListener.run();
            }
        }
    });

    /** The drag in progress while rows are being reordered; null otherwise. */
    public Object a3;
    public boolean allowReorder;
    public Runnable reorderListener;
    public boolean reorderListenerAnimated;

    /** Whether rows of the adapter's reorder section may be dragged. */
    public void y1(boolean allow) {
        allowReorder = allow;
    }

    /** Runs the listener after the rows were reordered. */
    public void D1(Runnable listener, boolean animated) {
        reorderListener = listener;
        reorderListenerAnimated = animated;
    }

    /** The view to show above a popup's dim for the given row: the row itself. */
    public View W0(View view, boolean withBackground) {
        return view;
    }

    /** smoothScrollToPosition under its short name. */
    public void y0(int position) {
        smoothScrollToPosition(position);
    }
}
