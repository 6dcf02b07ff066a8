/*
 * Hosts the Discover screen: it builds a list, turns window insets into list padding and asks the
 * list to refresh on resume and on each luckgramSettingsChanged notification. hasMainTabs is read
 * from the arguments in onFragmentCreate before createView uses it, and it decides both the
 * action-bar setup and the extra bottom padding. SharedCallbacks takes row clicks and inset
 * callbacks for this fragment. The observer is added in onFragmentCreate and removed in
 * onFragmentDestroy.
 */
package app.discover;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.WeakHashMap;

import app.ai3.AiErrorMessages;
import app.tabs.TabInfo;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.NotificationCenter;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Components.z71;
import org.telegram.ui.uh0;
import org.telegram.ui.x8_2;
import org.telegram.ui.z51;

import q0.a0_2;
import q0.i0_2;

import app.ui.layout.ListFillCallback;

import app.util.ViewLayoutParams;

import v3.StringBuilderHelper;

public final class DiscoverFragment extends BaseFragment implements NotificationCenter.NotificationCenterDelegate, uh0 {
    public z71 contentList;
    public boolean hasMainTabs;
    /**
     * Keeps the last bottom inset, so updatePadding can recompute the padding whenever it is
     * called.
     */
    public int bottomInset;

    @Override
    public final TabInfo y() {
        return null;
    }

    @Override
    public final boolean S(MotionEvent ev, boolean ignoreDisabled) {
        return true;
    }

    public DiscoverFragment(Bundle arguments) {
        super(arguments);
    }

    @Override
    public final boolean hasOwnBackground() {
        return true;
    }

    @Override
    public final boolean onFragmentCreate() {
        // With no arguments bundle, hasMainTabs stays false.
        if (arguments != null) {
            hasMainTabs = arguments.getBoolean("hasMainTabs", false);
        }
        NotificationCenter.getGlobalInstance().addObserver(this, NotificationCenter.luckgramSettingsChanged);
        return super.onFragmentCreate();
    }

    @Override
    public final void onFragmentDestroy() {
        NotificationCenter.getGlobalInstance().removeObserver(this, NotificationCenter.luckgramSettingsChanged);
        super.onFragmentDestroy();
    }

    @Override
    public final boolean isSupportEdgeToEdge() {
        return true;
    }

    @Override
    public final void onInsets(int left, int top, int right, int bottom) {
        bottomInset = bottom;
        updatePadding();
    }

    public final void updatePadding() {
        // Returns early until createView has built contentList.
        if (contentList == null) return;
        // Top padding is the action bar's measured height plus 8dp. Bottom padding is the inset
        // plus 72dp when main tabs exist; for example, at density 2 an inset of 48px gives 48 +
        // 144 = 192px.
        int top = (actionBar != null ? actionBar.getMeasuredHeight() : 0) + AndroidUtilities.dp(8);
        int bottom = bottomInset + (hasMainTabs ? AndroidUtilities.dp(72) : 0);
        // setPadding is called only when a value differs, which avoids layout passes when the same
        // insets arrive again.
        if (contentList.getPaddingTop() != top || contentList.getPaddingBottom() != bottom) {
            contentList.setPadding(0, top, 0, bottom);
        }
    }

    @Override
    public final View createView(Context context) {
        // Only a standalone Discover screen, one without main tabs, gets this extra action-bar
        // setup.
        if (!hasMainTabs) {
            StringBuilderHelper.setupActionBar(false, actionBar);
        }
        actionBar.setAllowOverlayTitle(false);
        actionBar.setTitle(AiErrorMessages.localize("发现", "Discover"));
        actionBar.setActionBarMenuOnItemClick(new z51(this, 22));

        // long press on a row does nothing
        contentList = new z71(this, new ListFillCallback(this, 12), new SharedCallbacks(this),
                (item, view, position, x, y) -> false);
        // Turning off clipping to padding lets rows scroll into the padded areas under the action
        // bar and at the bottom.
        contentList.setClipToPadding(false);

        x8_2 frameLayout = new x8_2(this, context, 10);
        frameLayout.setBackgroundColor(getThemedColor(Theme.a7));
        frameLayout.addView(contentList, ViewLayoutParams.frameParamsHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        fragmentView = frameLayout;

        SharedCallbacks listener = new SharedCallbacks(this);
        WeakHashMap viewTags = i0_2.a;
        a0_2.i(frameLayout, listener);
        return fragmentView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // contentList is null until createView runs, so resuming before then refreshes nothing.
        if (contentList != null) {
            contentList.V2.N(true);
        }
    }

    @Override
    public final void r() {
        if (contentList != null) contentList.y0(0);
    }

    @Override
    public final void didReceivedNotification(int id, int account, Object... args) {
        // Only the settings notification causes a refresh; other ids are ignored.
        if (id == NotificationCenter.luckgramSettingsChanged) {
            if (contentList != null) {
                contentList.V2.N(true);
            }
        }
    }
}
