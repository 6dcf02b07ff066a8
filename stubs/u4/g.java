// Stand-in for the pager library's ViewPager (library internals, short name u4.g): holds the
// adapter and the current page; b(listener) adds a page listener, x(page, smooth) selects a page.
package u4;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.ArrayList;

public class g extends FrameLayout {
    private PagerAdapter adapter;
    private int currentItem;
    private final ArrayList<e_2> listeners = new ArrayList<>();

    public g(Context context) {
        super(context);
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        if (adapter != null) {
            adapter.pager = this;
        }
        currentItem = 0;
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void b(e_2 listener) {
        listeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void x(int item, boolean smoothScroll) {
        currentItem = item;
        for (e_2 listener : new ArrayList<>(listeners)) {
            listener.b(item);
        }
    }
}
