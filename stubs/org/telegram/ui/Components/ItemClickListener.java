// Stand-in for the messenger client's RecyclerListView long-press listener (outside code): the
// commit implements it as onItemLongClick(index, view).
package org.telegram.ui.Components;

import android.view.View;

public interface ItemClickListener {
    boolean onItemLongClick(int index, View view);
}
