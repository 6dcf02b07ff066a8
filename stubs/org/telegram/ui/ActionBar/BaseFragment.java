// Stand-in for the messenger client's BaseFragment (outside code): a screen in the
// ActionBarLayout back stack with its action bar and content view.
package org.telegram.ui.ActionBar;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import org.telegram.messenger.UserConfig;

public abstract class BaseFragment {
    public View fragmentView;
    public ActionBar actionBar;
    public ActionBarLayout parentLayout;
    public int currentAccount = UserConfig.selectedAccount;
    public Bundle arguments;
    public Dialog visibleDialog;

    public BaseFragment() {
    }

    public BaseFragment(Bundle args) {
        arguments = args;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public boolean onFragmentCreate() {
        return true;
    }

    public void onFragmentDestroy() {
        if (visibleDialog != null) {
            visibleDialog.dismiss();
            visibleDialog = null;
        }
    }

    /** Builds the content view; the default gives an action bar and an empty view. */
    public View createView(Context context) {
        return fragmentView;
    }

    public ActionBar createActionBar(Context context) {
        return new ActionBar(context);
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /** Returns true when the fragment may close. */
    public boolean onBackPressed() {
        return true;
    }

    public View getFragmentView() {
        return fragmentView;
    }

    public ActionBarLayout getParentLayout() {
        return parentLayout;
    }

    public Activity getParentActivity() {
        return parentLayout == null ? null : parentLayout.activity;
    }

    public Context getContext() {
        return getParentActivity();
    }

    public boolean presentFragment(BaseFragment fragment) {
        return presentFragment(fragment, false);
    }

    public boolean presentFragment(BaseFragment fragment, boolean removeLast) {
        if (parentLayout == null) {
            return false;
        }
        fragment.currentAccount = currentAccount;
        if (fragment.actionBar == null) {
            fragment.actionBar = fragment.createActionBar(parentLayout.activity);
        }
        return parentLayout.presentFragment(fragment, removeLast);
    }

    public void finishFragment() {
        if (parentLayout != null) {
            parentLayout.removeFragment(this);
        }
    }

    public void removeSelfFromStack() {
        finishFragment();
    }

    public boolean isFinishing() {
        return parentLayout == null;
    }

    public Dialog showDialog(Dialog dialog) {
        if (dialog == null || getParentActivity() == null) {
            return null;
        }
        visibleDialog = dialog;
        dialog.show();
        return dialog;
    }
}
