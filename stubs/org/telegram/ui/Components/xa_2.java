// Stand-in for the messenger client's bottom sheet with a list (outside code, short name xa_2):
// a BottomSheet holding a title bar (e) above a RecyclerListView (d); the subclass names the
// title (B) and builds the list's adapter (x), which is set on the list in the constructor.
package org.telegram.ui.Components;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.telegram.messenger.UserConfig;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.BottomSheet;
import org.telegram.ui.ActionBar.Theme;

import n4.g0_2;

public abstract class xa_2 extends BottomSheet {
    public final BaseFragment baseFragment;
    public final int currentAccount = UserConfig.selectedAccount;
    /** Side padding of the sheet's background; the stand-in's background has none. */
    public int backgroundPaddingLeft;
    /** Extra top padding of the list set by subclasses; the stand-in keeps it only. */
    public int J;
    /** A flag subclasses set; the stand-in keeps it only. */
    public boolean K = true;
    public final ActionBar e;
    public final RecyclerListView d;

    public xa_2(Context context, BaseFragment fragment, boolean needFocus) {
        super(context, needFocus);
        baseFragment = fragment;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        e = new ActionBar(context);
        e.setTitle(B());
        content.addView(e, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        d = new RecyclerListView(context, resourcesProvider);
        d.setLayoutManager(new g0_2(context, 1, false));
        d.setAdapter(x(d));
        content.addView(d, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        containerView.addView(content, new android.widget.FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** The title shown in the bar; null for none. */
    public abstract CharSequence B();

    /** Builds the list's adapter. */
    public abstract zm0 x(RecyclerListView listView);

    public int getThemedColor(int key) {
        return Theme.w0(key, resourcesProvider);
    }
}
