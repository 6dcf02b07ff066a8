/*
 * A list layout whose mode chooses the smooth scroller v0 builds for a target position and, in
 * mode 4, replaces the scroll-into-view offsets from t. The bm constructor fixes mode 3.
 * TopOffsetScroller, built in mode 0, reads host and casts it to PanelLayout, so mode 0 needs a
 * host of that type.
 */
package app.callbacks;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.scrolling.PositionScroller;
import app.scrolling.ScrollState;

import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.bm;
import org.telegram.ui.Components.go_2;
import org.telegram.ui.Components.n00;
import org.telegram.ui.Components.nk;
import org.telegram.ui.Components.ri_2;
import org.telegram.ui.Components.tl;
import org.telegram.ui.Components.uj;

public final class SectionItemLayout extends n00 {

    public final int mode;

    public final ri_2 host;

    /**
     * count goes to the superclass as its first argument; the bm constructor passes 0.
     */
    public SectionItemLayout(ri_2 host, int count, RecyclerListView listView, int mode) {
        super(count, 0, listView);
        this.mode = mode;
        this.host = host;
    }

    public SectionItemLayout(bm host, SectionListView listView) {
        super(0, 0, listView);
        this.mode = 3;
        this.host = host;
    }

    // In mode 4 only scrolls vertically, just enough to bring the rectangle into view.
    @Override
    public int[] t(View view, Rect rect) {
        switch (this.mode) {
            case 4:
                int visibleHeight = this.n - C();
                // Rectangle top in the view's parent coordinates, corrected for the view's own
                // scroll.
                int top = (view.getTop() + rect.top) - view.getScrollY();
                int bottom = rect.height() + top;
                // A negative top means the rectangle starts above the visible area, and the scroll
                // goes up by that much.
                int min = Math.min(0, top);
                int max = Math.max(0, bottom - visibleHeight);
                if (min == 0) {
                    // Otherwise it scrolls down by the smaller of top and the overflow below. With
                    // visibleHeight 1000, top 900 and height 200, the overflow is 100 and the
                    // result is 100. With top 100 and height 1500, the overflow is 600, so 100
                    // aligns the rectangle's top.
                    min = Math.min(top, max);
                }
                // The x offset is always 0; only vertical scrolling is requested.
                return new int[]{0, min};
            default:
                return super.t(view, rect);
        }
    }

    @Override
    public final void v0(RecyclerView recyclerView, ScrollState state, int position) {
        switch (this.mode) {
            case 0: {
                PositionScroller scroller = new TopOffsetScroller(this, recyclerView.getContext());
                // Every case sets the target position before handing the scroller to w0; only the
                // scroller class differs by mode.
                scroller.targetPosition = position;
                w0(scroller);
                return;
            }
            case 1: {
                PositionScroller scroller = new uj(this, recyclerView.getContext());
                scroller.targetPosition = position;
                w0(scroller);
                return;
            }
            case 2: {
                PositionScroller scroller = new nk(this, recyclerView.getContext());
                scroller.targetPosition = position;
                w0(scroller);
                return;
            }
            case 3: {
                PositionScroller scroller = new tl(this, recyclerView.getContext());
                scroller.targetPosition = position;
                w0(scroller);
                return;
            }
            default: {
                PositionScroller scroller = new go_2(this, recyclerView.getContext());
                scroller.targetPosition = position;
                w0(scroller);
                return;
            }
        }
    }
}
