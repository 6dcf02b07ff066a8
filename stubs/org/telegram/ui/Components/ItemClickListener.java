// Stand-in for the messenger client's RecyclerListView long-press listener (outside code): the
// commit implements it as onItemLongClick(index, view).
package org.telegram.ui.Components;

import android.view.View;

public interface ItemClickListener {
    boolean onItemLongClick(int index, View view);

    /** The finger moves after the long press; and whether a drag may start. */
    default void onDrag(View view, float x, float y) {
    }

    default boolean onDragStart(View view) {
        return false;
    }

    /** The finger is lifted over an item (x, y in the list). */
    default void onItemClick(float x, float y, int which, View view) {
    }
}
