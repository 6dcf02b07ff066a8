/*
 * Runs one of three navigation actions on a fragment, chosen by kind. Kind 0 checks the folder
 * limit before opening a new v10 screen, kind 1 opens the keyword folder editor, and any other
 * kind shows the square screen from a cached config or fetches the config first.
 */
package app.folders;

import app.square.SquareHelper;

import app.ai3.AiClient;
import app.ai3.CompletionListener;

import app.ui.extras.LimitDialog;

import org.json.JSONObject;
import org.telegram.messenger.MessagesController;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.v10;

public final class FilterRunnable implements Runnable {
    public final int kind;
    public final BaseFragment fragment;

    public FilterRunnable(int kind, BaseFragment actionBarFragment) {
        this.kind = kind;
        this.fragment = actionBarFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                BaseFragment actionBarFragment = this.fragment;
                MessagesController messagesController = actionBarFragment.getMessagesController();
                int iCountKeywordFolders = KeywordFolders.countKeywordFolders(messagesController);
                // && binds tighter than ||, so the limit dialog shows when a non-premium user is
                // at the default limit, or when any user is at the premium limit. Example: with
                // limits of 10 and 20, a count of 10 blocks a non-premium user, but a premium user
                // may go on until 20.
                if (iCountKeywordFolders >= messagesController.dialogFiltersLimitDefault && !actionBarFragment.getUserConfig().isPremium() || iCountKeywordFolders >= messagesController.dialogFiltersLimitPremium) {
                    actionBarFragment.showDialog(new LimitDialog(3, actionBarFragment.getCurrentAccount(), actionBarFragment.getParentActivity(), actionBarFragment, null));
                    return;
                } else {
                    actionBarFragment.presentFragment(new v10(null, null));
                    return;
                }
            case 1:
                KeywordFolders.openFolderEditor(this.fragment);
                return;
            default:
                JSONObject config = SquareHelper.defaultConfig;
                BaseFragment actionBarFragment2 = this.fragment;
                // With no cached config, the profile is requested in the background and the
                // CompletionListener receives the fragment.
                if (config != null) {
                    SquareHelper.presentSquare(actionBarFragment2, config, null);
                    return;
                } else {
                    AiClient.getInstance().runInBackground("GET", "/v1/square/profile", null, new CompletionListener(actionBarFragment2, 27));
                    return;
                }
        }
    }
}
