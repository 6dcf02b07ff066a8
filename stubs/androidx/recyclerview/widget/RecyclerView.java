// Stand-in for androidx RecyclerView (support library, not served as a jar). Plain work: it
// creates and binds a holder for every adapter position and stacks the item views along the
// layout manager's orientation, scrolling by a pixel offset. No recycling, no animations.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import n4.i1_2;
import n4.l0;
import n4.t0_2;
import recycler.RecyclerTouchListener;

/**
 * Unlike AndroidX, which recycles a few holders through its layout manager, animates changes and
 * flings, this stub binds a holder for every adapter position on each setAdapter or rebuild,
 * stacks the views itself along the manager's orientation, and scrolls by clamping a pixel offset
 * and then laying out again.
 */
public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;

    public static abstract class LayoutManager {
        public RecyclerView recyclerView;
        public int orientation = LinearLayoutManager.VERTICAL;
        public boolean reverseLayout;
        public boolean stackFromEnd;

        public void requestLayout() {
            if (recyclerView != null) {
                recyclerView.requestLayout();
            }
        }

        public void scrollToPosition(int position) {
            if (recyclerView != null) {
                recyclerView.scrollToPosition(position);
            }
        }

        public int getItemCount() {
            return recyclerView == null || recyclerView.adapter == null ? 0 : recyclerView.adapter.h();
        }

        public int getChildCount() {
            return recyclerView == null ? 0 : recyclerView.getChildCount();
        }

        public View getChildAt(int index) {
            return recyclerView == null ? null : recyclerView.getChildAt(index);
        }

        public View findViewByPosition(int position) {
            return recyclerView == null ? null : recyclerView.viewAt(position);
        }

        /** Items added, removed, updated, moved (onItemsAdded/Removed/Updated/Moved): nothing to do here. */
        public void V(RecyclerView view, int positionStart, int itemCount) {
        }

        public void Y(RecyclerView view, int positionStart, int itemCount) {
        }

        public void a0(RecyclerView view, int positionStart, int itemCount, Object payload) {
        }

        public void X(RecyclerView view, int from, int to) {
        }
    }

    public static abstract class OnScrollListener {
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    protected l0 adapter;
    protected LayoutManager layoutManager;
    /** The layout manager under the commit's short name. */
    public LayoutManager x;
    /** The attached item views (ChildHelper: J() count, I(i) view). */
    public final ChildHelper e = new ChildHelper();
    /** The recycler's cache of detached holders. */
    public final cache.CacheManager b = new cache.CacheManager();
    public final State t0_3 = new State();
    /** Items were inserted/moved (w0) or changed (x0) since the last layout. */
    public boolean w0;
    public boolean x0;

    public class ChildHelper {
        public int J() {
            return getChildCount();
        }

        public View I(int index) {
            return getChildAt(index);
        }
    }

    /** Layout state; f: the structure changed. */
    public static class State {
        public boolean f;
    }
    private final List<i1_2> holders = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private final List<RecyclerTouchListener> touchListeners = new ArrayList<>();
    private int scrollOffset;

    public RecyclerView(Context context) {
        super(context);
    }

    public void setAdapter(l0 newAdapter) {
        if (adapter != null) {
            adapter.unregisterRecyclerView(this);
        }
        adapter = newAdapter;
        if (adapter != null) {
            adapter.registerRecyclerView(this);
        }
        rebuild();
    }

    public l0 getAdapter() {
        return adapter;
    }

    /**
     * Unlike AndroidX, which throws when the manager is already attached to another view, this
     * stub reattaches it without a check.
     */
    public void setLayoutManager(LayoutManager manager) {
        layoutManager = manager;
        x = manager;
        if (manager != null) {
            manager.recyclerView = this;
        }
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    private boolean horizontal() {
        return layoutManager != null && layoutManager.orientation == LinearLayoutManager.HORIZONTAL;
    }

    /** Drops every item view and builds one bound holder per adapter position. */
    public void rebuild() {
        for (i1_2 holder : holders) {
            if (adapter != null) {
                adapter.y(holder);
            }
        }
        holders.clear();
        removeAllViews();
        if (adapter == null) {
            return;
        }
        int count = adapter.h();
        for (int position = 0; position < count; position++) {
            int type = adapter.j(position);
            i1_2 holder = adapter.x(this, type);
            holder.itemViewType = type;
            holder.f = type;
            holder.position = position;
            adapter.v(holder, position);
            View view = holder.a;
            view.setTag(HOLDER_TAG, holder);
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params == null) {
                params = horizontal()
                        ? new t0_2(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        : new t0_2(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            holders.add(holder);
            addViewInLayout(view, -1, params, true);
        }
        requestLayout();
        invalidate();
    }

    private static final int HOLDER_TAG = 0x7f0f0001;

    /** The holder of an item view (getChildViewHolder). */
    public static i1_2 V(View child) {
        Object tag = child == null ? null : child.getTag(HOLDER_TAG);
        return tag instanceof i1_2 ? (i1_2) tag : null;
    }

    /** The adapter position of an item view, or -1. */
    public static int S(View child) {
        i1_2 holder = V(child);
        return holder == null ? NO_POSITION : holder.position;
    }

    public int getChildAdapterPosition(View child) {
        return S(child);
    }

    public i1_2 findViewHolderForAdapterPosition(int position) {
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    View viewAt(int position) {
        i1_2 holder = findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.a;
    }

    int firstVisiblePosition() {
        for (i1_2 holder : holders) {
            View view = holder.a;
            if ((horizontal() ? view.getRight() : view.getBottom()) > 0) {
                return holder.position;
            }
        }
        return NO_POSITION;
    }

    int lastVisiblePosition() {
        int limit = horizontal() ? getWidth() : getHeight();
        int last = NO_POSITION;
        for (i1_2 holder : holders) {
            View view = holder.a;
            if ((horizontal() ? view.getLeft() : view.getTop()) < limit) {
                last = holder.position;
            }
        }
        return last;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        boolean horizontal = horizontal();
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            int childWidthSpec;
            int childHeightSpec;
            if (horizontal) {
                childWidthSpec = lp.width >= 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                childHeightSpec = getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), lp.height);
            } else {
                childWidthSpec = getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), lp.width);
                childHeightSpec = lp.height >= 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            }
            child.measure(childWidthSpec, childHeightSpec);
            if (horizontal) {
                width += child.getMeasuredWidth();
                height = Math.max(height, child.getMeasuredHeight());
            } else {
                height += child.getMeasuredHeight();
                width = Math.max(width, child.getMeasuredWidth());
            }
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthSpec), resolveSize(height, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean horizontal = horizontal();
        int pos = (horizontal ? getPaddingLeft() : getPaddingTop()) - scrollOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (horizontal) {
                child.layout(pos, getPaddingTop(), pos + w, getPaddingTop() + h);
                pos += w;
            } else {
                child.layout(getPaddingLeft(), pos, getPaddingLeft() + w, pos + h);
                pos += h;
            }
        }
    }

    private int contentLength() {
        int total = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            total += horizontal() ? child.getMeasuredWidth() : child.getMeasuredHeight();
        }
        return total;
    }

    /**
     * AndroidX hands scrolling to the layout manager and does nothing without one; here the offset
     * is clamped to 0..content minus viewport, so with 1000 px of items in a 400 px view,
     * scrollBy(0, 700) from 0 stops at 600.
     */
    @Override
    public void scrollBy(int x, int y) {
        int delta = horizontal() ? x : y;
        int max = Math.max(0, contentLength() - (horizontal() ? getWidth() : getHeight()));
        int next = Math.max(0, Math.min(max, scrollOffset + delta));
        int moved = next - scrollOffset;
        scrollOffset = next;
        requestLayout();
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrolled(this, horizontal() ? moved : 0, horizontal() ? 0 : moved);
        }
    }

    public void scrollToPosition(int position) {
        View view = viewAt(position);
        if (view == null) {
            return;
        }
        scrollBy(0, 0);
        int target = 0;
        for (int i = 0; i < position && i < holders.size(); i++) {
            View v = holders.get(i).a;
            target += horizontal() ? v.getMeasuredWidth() : v.getMeasuredHeight();
        }
        scrollBy(horizontal() ? target - scrollOffset : 0, horizontal() ? 0 : target - scrollOffset);
    }

    /**
     * Jumps at once like scrollToPosition, where AndroidX animates through a smooth scroller.
     */
    public void smoothScrollToPosition(int position) {
        scrollToPosition(position);
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    /**
     * AndroidX keeps this single listener apart from those added with addOnScrollListener; this
     * stub clears them all.
     */
    public void setOnScrollListener(OnScrollListener listener) {
        scrollListeners.clear();
        if (listener != null) {
            scrollListeners.add(listener);
        }
    }

    public void addOnItemTouchListener(RecyclerTouchListener listener) {
        touchListeners.add(listener);
    }

    /** addOnItemTouchListener under the commit's short name. */
    public void j(RecyclerTouchListener listener) {
        addOnItemTouchListener(listener);
    }

    /** addOnScrollListener under the commit's short name. */
    public void k(OnScrollListener listener) {
        addOnScrollListener(listener);
    }

    private RecyclerTouchListener interceptingListener;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        for (RecyclerTouchListener listener : touchListeners) {
            if (listener.onInterceptTouchEvent(this, e)) {
                interceptingListener = listener;
                return true;
            }
        }
        return super.onInterceptTouchEvent(e);
    }

    /**
     * Unlike AndroidX, drags scroll only along y, so a horizontal list does not move, and there is
     * no fling on release.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (interceptingListener != null) {
            interceptingListener.onTouchEvent(this, e);
            if (e.getActionMasked() == MotionEvent.ACTION_UP || e.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                interceptingListener = null;
            }
            return true;
        }
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE && lastTouchY != Float.MIN_VALUE) {
            int dy = (int) (lastTouchY - e.getY());
            scrollBy(0, dy);
        }
        lastTouchY = e.getActionMasked() == MotionEvent.ACTION_UP ? Float.MIN_VALUE : e.getY();
        return true;
    }

    private float lastTouchY = Float.MIN_VALUE;

    /**
     * The animator is ignored, where AndroidX uses it to animate item changes.
     */
    public void setItemAnimator(Object animator) {
    }

    public void setVerticalScrollBarEnabled(boolean enabled) {
        super.setVerticalScrollBarEnabled(enabled);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        if (horizontal()) {
            return false;
        }
        return direction < 0 ? scrollOffset > 0 : scrollOffset < contentLength() - getHeight();
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new t0_2(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * AndroidX also requires its own LayoutParams type and the layout manager's approval; any
     * non-null params pass here.
     */
    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p != null;
    }
}
