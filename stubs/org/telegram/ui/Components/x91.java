// Stand-in for the messenger client's tabbed pager view (outside code, short name x91): an
// adapter gives the pages; the current page is shown; n(height, ...) makes the tab strip, a
// row of the adapter's titles that switch the page.
package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.telegram.ui.ActionBar.h6_2;

public class x91 extends FrameLayout {
    /** The pages of a tabbed pager. */
    public abstract static class Adapter {
        public abstract int getItemCount();

        public abstract View createView(int position);

        public String getTitle(int position) {
            return String.valueOf(position);
        }
    }

    public final h6_2 resourcesProvider;
    private Adapter adapter;
    private int currentPosition;

    public x91(Context context, h6_2 resourcesProvider) {
        super(context);
        this.resourcesProvider = resourcesProvider;
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        setPosition(0);
    }

    public void setPosition(int position) {
        currentPosition = position;
        removeAllViews();
        if (adapter != null && position < adapter.getItemCount()) {
            View page = adapter.createView(position);
            if (page != null) {
                if (page.getParent() instanceof android.view.ViewGroup) {
                    ((android.view.ViewGroup) page.getParent()).removeView(page);
                }
                addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        }
    }

    /** The tab strip: one title a page; a tap shows that page. */
    public View n(int height, boolean roundRect) {
        LinearLayout tabs = new LinearLayout(getContext());
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        int count = adapter == null ? 0 : adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getTitle(i));
            tab.setOnClickListener(v -> setPosition(position));
            tabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        return tabs;
    }
}
