// Stand-in for the messenger client's ActionBarLayout (outside code): the fragment back stack.
// Each fragment's view (its action bar above its content) fills the layout; only the top one shows.
package org.telegram.ui.ActionBar;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class ActionBarLayout extends FrameLayout {
    public final Activity activity;
    public final List<BaseFragment> fragmentsStack = new ArrayList<>();

    public ActionBarLayout(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public BaseFragment getLastFragment() {
        return fragmentsStack.isEmpty() ? null : fragmentsStack.get(fragmentsStack.size() - 1);
    }

    public boolean presentFragment(BaseFragment fragment, boolean removeLast) {
        fragment.parentLayout = this;
        if (!fragment.onFragmentCreate()) {
            return false;
        }
        BaseFragment last = getLastFragment();
        if (last != null) {
            last.onPause();
        }
        fragmentsStack.add(fragment);
        showTop();
        if (removeLast && last != null) {
            removeFragment(last);
        }
        return true;
    }

    public void removeFragment(BaseFragment fragment) {
        if (fragmentsStack.remove(fragment)) {
            fragment.onPause();
            fragment.onFragmentDestroy();
            fragment.parentLayout = null;
            showTop();
        }
    }

    /** Back: the top fragment may keep itself; otherwise it closes, and the last one never does. */
    public boolean onBackPressed() {
        BaseFragment last = getLastFragment();
        if (last == null || !last.onBackPressed()) {
            return true;
        }
        if (fragmentsStack.size() <= 1) {
            return false;
        }
        removeFragment(last);
        return true;
    }

    private void showTop() {
        removeAllViews();
        BaseFragment top = getLastFragment();
        if (top == null) {
            return;
        }
        if (top.fragmentView == null) {
            top.fragmentView = top.createView(activity);
        }
        LinearLayout page = new LinearLayout(activity);
        page.setOrientation(LinearLayout.VERTICAL);
        if (top.actionBar != null && top.actionBar.getAddToContainer()) {
            detach(top.actionBar);
            page.addView(top.actionBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (top.fragmentView != null) {
            detach(top.fragmentView);
            page.addView(top.fragmentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        }
        addView(page, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        top.onResume();
    }

    private static void detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public android.view.View overlayView;
    public boolean previewMode;
    public boolean previewAnimating;
    public android.widget.FrameLayout containerView = this;

    /** Takes the fragment off the stack at the end of a close transition. */
    public void closeFragment(BaseFragment fragment) {
        removeFragment(fragment);
    }

    /** The bottom sheet this layout is shown in, when a fragment was opened as a sheet. */
    public BottomSheet sheet;

    /** Redraws the fragments shown. */
    public void refresh(boolean animated) {
        requestLayout();
        invalidate();
    }

    public BottomSheet getBottomSheet() {
        return sheet;
    }
}
