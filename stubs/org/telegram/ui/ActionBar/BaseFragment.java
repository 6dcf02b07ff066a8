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
    public int classGuid = org.telegram.tgnet.ConnectionsManager.generateClassGuid();
    /** True until onResume and again after onPause. */
    public boolean isPaused = true;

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
        isPaused = false;
    }

    public void onPause() {
        isPaused = true;
    }

    /** Dark status bar icons over this screen. */
    public boolean isLightStatusBar() {
        return true;
    }

    /** The screen draws its own background. */
    public boolean hasOwnBackground() {
        return false;
    }

    /** The screen lays itself out under the system bars and takes their insets (onInsets). */
    public boolean isSupportEdgeToEdge() {
        return false;
    }

    /** System bar insets in pixels, for edge-to-edge screens. */
    public void onInsets(int left, int top, int right, int bottom) {
    }

    /** Hands window insets on to onInsets and returns them unchanged. */
    public q0.k1_2 onInsetsInternal(View view, q0.k1_2 insets) {
        if (insets != null) {
            onInsets(insets.left, insets.top, insets.right, insets.bottom);
        }
        return insets;
    }

    /** Result of a permission request started with the activity's requestPermissions. */
    public void onRequestPermissionsResultFragment(int requestCode, String[] permissions, int[] grantResults) {
    }

    /** Result of an activity started with startActivityForResult. */
    public void onActivityResultFragment(int requestCode, int resultCode, android.content.Intent data) {
    }

    public void startActivityForResult(android.content.Intent intent, int requestCode) {
        Activity activity = getParentActivity();
        if (activity != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    /** Returns true when the fragment may close. */
    public boolean onBackPressed() {
        return onBackPressed(true);
    }

    /** invoked: the back action really happens (false: only asking). Returns true when it may close. */
    public boolean onBackPressed(boolean invoked) {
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
        if (sheetWindow != null) {
            sheetWindow.dismiss();
        }
        if (parentLayout != null) {
            parentLayout.removeFragment(this);
        }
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

    /**
     * Shows the fragment as a sheet over this one and over open windows (the photo viewer): it is
     * pushed on the stack and its page moves into a full-screen window; closing either closes both.
     */
    public Object showAsSheet(BaseFragment fragment, SheetParams params) {
        if (!presentFragment(fragment)) {
            return null;
        }
        ActionBarLayout layout = fragment.parentLayout;
        View page = layout.getChildAt(0);
        layout.removeView(page);
        fragment.sheetWindow = new Dialog(layout.activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        fragment.sheetWindow.setContentView(page);
        fragment.sheetWindow.setOnDismissListener(d -> fragment.finishFragment());
        fragment.sheetWindow.show();
        return fragment;
    }

    /** The window of a fragment shown as a sheet. */
    public Dialog sheetWindow;

    public boolean removingFromStack;
    public boolean fullyVisible;

    public void setRemovingFromStack(boolean removing) {
        removingFromStack = removing;
    }

    public void onTransitionAnimationEnd(boolean isOpen, boolean backward) {
    }

    public void onBecomeFullyVisible() {
        fullyVisible = true;
    }

    public org.telegram.messenger.UserConfig getUserConfig() {
        return org.telegram.messenger.UserConfig.getInstance(currentAccount);
    }

    public org.telegram.messenger.MessagesController getMessagesController() {
        return org.telegram.messenger.MessagesController.getInstance(currentAccount);
    }

    public h6_2 getResourceProvider() {
        return null;
    }

    public int getThemedColor(int key) {
        return Theme.x0(getResourceProvider(), key, false);
    }

    public Dialog getVisibleDialog() {
        return visibleDialog;
    }

    public ActionBar getActionBar() {
        return actionBar;
    }

    public int getCurrentAccount() {
        return currentAccount;
    }

    public org.telegram.messenger.MessagesStorage getMessagesStorage() {
        return org.telegram.messenger.MessagesStorage.getInstance(currentAccount);
    }

    public org.telegram.messenger.NotificationCenter getNotificationCenter() {
        return org.telegram.messenger.NotificationCenter.getInstance(currentAccount);
    }

    public org.telegram.tgnet.ConnectionsManager getConnectionsManager() {
        return org.telegram.tgnet.ConnectionsManager.getInstance(currentAccount);
    }

    /** Colour keys of the screen's views, for theme changes. */
    public java.util.ArrayList<ThemeDescription> getThemeDescriptions() {
        return new java.util.ArrayList<>();
    }

    private org.telegram.ui.Stories.StoryViewer storyViewer;

    public org.telegram.ui.Stories.StoryViewer getOrCreateStoryViewer() {
        if (storyViewer == null) {
            storyViewer = new org.telegram.ui.Stories.StoryViewer();
        }
        return storyViewer;
    }

    /** Colour of the system navigation bar while the screen is shown. */
    public int getNavigationBarColor() {
        return 0xffffffff;
    }
}
