/*
 * Paged panel that spreads a list of ListItem entries over pages of eight, with a pager and a
 * PageDotsView. setItems replaces the list, recomputes the page count, updates the dots, and calls
 * x(0, false) on the pager when its current item is past the new count. updateTheme reapplies the
 * background and redraws. While the panel is hidden, a list change also schedules updateTask after
 * 600 ms, and needsRefresh records that state.
 */
package ui.dots;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import adapters.TaggedPagerAdapter;

import org.telegram.ui.ActionBar.h6_2;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Components.rd_2;
import org.telegram.ui.Components.vf_2;

import app.telegram.dispatch.FeedEvent;

import app.util.ViewLayoutParams;

import listeners.TaggedPageListener;

import u4.g;

public abstract class ItemPanel extends FrameLayout
{
    public int pageCount;

    public final FeedEvent updateTask;
    public final ArrayList items;
    public final PageDotsView dots;
    public final g viewPager;
    public final h6_2 theme;
    public final rd_2 pager;
    public boolean needsRefresh;

    public ItemPanel(final Context context, final h6_2 theme, final rd_2 pager) {
        super(context);
        this.items = new ArrayList();
        // updateTask is built once, so setItems can cancel a pending run with removeCallbacks
        // before it may post it again.
        this.updateTask = new FeedEvent((vf_2)this, 20);
        this.theme = theme;
        this.pager = pager;
        this.viewPager = new g(context);
        this.viewPager.setAdapter(new TaggedPagerAdapter((vf_2)this, 3));
        this.viewPager.b(new TaggedPageListener((vf_2)this, 1));
        this.addView(this.viewPager, ViewLayoutParams.frameParamsWithMargins(-1.0f, 0.0f, 0.0f, 0.0f, 38.0f, -1, 48));
        this.dots = new PageDotsView((vf_2)(Object)this, context);
        this.addView(this.dots, ViewLayoutParams.frameParamsWithMargins(22.0f, 0.0f, 0.0f, 0.0f, 16.0f, -1, 80));
        // This is called last because it uses dots and viewPager, which must exist by then.
        this.updateTheme();
    }
    
    public final void updateTheme() {
        this.setBackgroundColor(Theme.w0(Theme.He, this.theme));
        this.dots.invalidate();
        final g viewPager = this.viewPager;
        if (viewPager.getAdapter() != null) {
            viewPager.getAdapter().g();
        }
    }

    public void setItems(final List<ListItem> list) {
        this.items.clear();
        this.items.addAll(list);
        // Visibility 0 is View.VISIBLE, so needsRefresh is true only while the panel is not
        // visible. Any earlier pending updateTask is dropped either way, so repeated calls leave
        // at most one pending.
        this.needsRefresh = this.getVisibility() != 0;
        this.removeCallbacks((Runnable)this.updateTask);
        if (this.needsRefresh) {
            this.postDelayed((Runnable)this.updateTask, 600L);
        }
        // Eight items per page
        this.pageCount = Math.max(1, (this.items.size() + 7) / 8);
        // The count is rounded up with a floor of one: 17 items give (17+7)/8 = 3 pages, 8 give 1,
        // and an empty list still gives 1.
        this.dots.count = this.pageCount;
        this.dots.invalidate();
        // 4 is View.INVISIBLE, which hides the dots when there is only one page but keeps their
        // space in the layout.
        this.dots.setVisibility((this.pageCount > 1) ? 0 : 4);
        this.viewPager.getAdapter().g();
        // A shorter list can leave the current item past the last page, so x(0, false) is called
        // before progress is read back from getCurrentItem.
        if (this.viewPager.getCurrentItem() >= this.pageCount) {
            this.viewPager.x(0, false);
        }
        // progress is copied from the pager's current item so the dots mark the right page at
        // once, and the second invalidate redraws with it.
        this.dots.progress = (float)this.viewPager.getCurrentItem();
        this.dots.invalidate();
    }
}
