// Stand-in for the messenger client's settings-list fragment (outside code, short name t71): an
// action bar titled V() with a back button over a z71 list `a`. U(items, adapter) fills the
// rows, W(item, view, x) handles taps and X(item, view) long presses.
package org.telegram.ui.Components;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;

import java.util.ArrayList;

public abstract class t71 extends BaseFragment {
    public z71 a;

    // Typed as the callers write it; a raw ArrayList override still matches (same erasure).
    public abstract void U(ArrayList<c71> items, q71 adapter);

    public abstract CharSequence V();

    public abstract void W(c71 item, View view, float x);

    public abstract boolean X(c71 item, View view);

    @Override
    public View createView(Context context) {
        if (actionBar == null) {
            actionBar = createActionBar(context);
        }
        actionBar.setBackButtonImage(0);
        actionBar.setTitle(V());
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                if (id == -1) {
                    finishFragment();
                }
            }
        });
        FrameLayout frame = new FrameLayout(context);
        frame.setBackgroundColor(Theme.x0(getResourceProvider(), Theme.e7, false));
        a = new z71(context, currentAccount, 0, false,
                (items, adapter) -> U((ArrayList) items, (q71) adapter),
                (item, view, position, x, y) -> W((c71) item, (View) view, (Float) x),
                (item, view, position, x, y) -> X((c71) item, (View) view),
                getResourceProvider(), -1, 0);
        frame.addView(a, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        fragmentView = frame;
        return fragmentView;
    }
}
