// Stand-in for the messenger client's list layout manager (outside code, short name n00): n is the
// list height, C() its bottom padding; v0 scrolls to a position with the scroller given to w0.
package org.telegram.ui.Components;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.scrolling.PositionScroller;
import app.scrolling.ScrollState;

public class n00 extends LinearLayoutManager {
    public final RecyclerListView listView;
    public final int count;
    public int n;
    public PositionScroller scroller;

    public n00(int count, int orientation, RecyclerListView listView) {
        super(listView.getContext());
        this.count = count;
        this.listView = listView;
        this.n = listView.getHeight();
    }

    public int C() {
        return listView.getPaddingBottom();
    }

    public int[] t(View view, Rect rect) {
        return new int[]{0, 0};
    }

    public void v0(RecyclerView recyclerView, ScrollState state, int position) {
        recyclerView.scrollToPosition(position);
    }

    public void w0(PositionScroller scroller) {
        this.scroller = scroller;
        if (scroller != null && scroller.targetPosition >= 0) {
            listView.scrollToPosition(scroller.targetPosition);
        }
    }
}
