/*
 * Runs one of several per-account actions, chosen by an integer kind, so that a single Runnable
 * type can be posted for each of them. Kind 0 starts account linking or reports a link that is
 * already known. Kinds 12 and 13 clear the AI chat store in two steps: memory first, then files on
 * ChatStore.queue. Kind 15 reuses the account field as an update progress value, and any kind
 * above 15 or below 0 empties the recent-search table. The other kinds pass the account id to a
 * single call.
 */
package app.dispatch2;

import java.io.File;
import java.util.regex.Pattern;

import app.ai3.AiClient;
import app.ai4.ChatStore;
import app.core.DialogHolder;
import app.update.UpdateManager;
import v3.StringBuilderHelper;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.MediaController;
import org.telegram.messenger.MediaDataController;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.MessagesStorage;
import org.telegram.messenger.NotificationRepeat;
import org.telegram.messenger.PushListenerController;
import org.telegram.messenger.SharedConfig;
import org.telegram.messenger.voip.VoIPService;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.ui.ActionBar.AlertDialog;
import org.telegram.ui.LaunchActivity;

public final class ActionRunnable implements Runnable {
    /**
     * Account index passed to every branch; for kind 15 it carries a progress value instead.
     */
    public final int accountId;

    /**
     * Selects the branch in run(); any value outside 0–15 falls to the default branch.
     */
    public final int kind;

    public ActionRunnable(int accountId, int kind) {
        this.kind = kind;
        this.accountId = accountId;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Boolean.TRUE.equals treats a null link state as not linked, so only a known link
                // skips the network request.
                if (Boolean.TRUE.equals(LinkManager.linked)) {
                    LinkManager.notifyWaiters(true);
                    return;
                }
                // LinkCallback reports the outcome to LinkManager's waiters once the server
                // answers.
                AiClient.getInstance().runInBackground("POST", "/v1/link/start", null, new LinkCallback(this.accountId));
                return;
            case 1:
                MediaController.N(this.accountId);
                return;
            case 2:
                MediaController.v(this.accountId);
                return;
            case 3:
                NotificationRepeat.a(this.accountId);
                return;
            case 4:
                PushListenerController.a(this.accountId);
                return;
            case 5:
                PushListenerController.g(this.accountId);
                return;
            case 6:
                SharedConfig.d(this.accountId);
                return;
            case 7:
                ConnectionsManager.u(this.accountId);
                return;
            case 8:
                ConnectionsManager.t(this.accountId);
                return;
            case 9:
                ConnectionsManager.v(this.accountId);
                return;
            case 10:
                MediaDataController.getInstance(this.accountId).checkStickers(5);
                return;
            case 11:
                Pattern pattern = LaunchActivity.linkPattern;
                // The paused-stage flag and its time are set on every run of this kind; only the
                // online flag depends on whether a call is active.
                ApplicationLoader.mainInterfacePausedStageQueue = true;
                ApplicationLoader.mainInterfacePausedStageQueueTime = 0;
                // When a call service instance exists, ignoreSetOnline is left unchanged.
                if (VoIPService.getSharedInstance() == null) {
                    MessagesController.getInstance(this.accountId).ignoreSetOnline = false;
                    return;
                }
                return;
            case 12:
                ChatStore store = ChatStore.instances[this.accountId];
                if (store != null) {
                    // Cancelling the save scheduled on the UI thread keeps it from running after
                    // the conversations are cleared.
                    if (store.pendingSave != null) {
                        AndroidUtilities.cancelRunOnUIThread(store.pendingSave);
                        store.pendingSave = null;
                    }
                    store.conversations.clear();
                    // The store is marked loaded so the empty list counts as its current content
                    // when listeners are notified.
                    store.loaded = true;
                    store.notifyListeners();
                }
                // File deletion is posted as kind 13 to ChatStore.queue, so the in-memory clear
                // happens first and the disk work runs on that queue.
                ChatStore.queue.postRunnable(new ActionRunnable(this.accountId, 13));
                return;
            case 13:
                ChatStore.fileFor(this.accountId).delete();
                // Removes the account's directory under files/luckgram_ai, whose name is built
                // from the account id and "_files".
                ChatStore.deleteRecursive(new File(new File(ApplicationLoader.getFilesDirFixed(), "luckgram_ai"), StringBuilderHelper.concat(this.accountId, "_files")));
                return;
            case 14:
                MediaDataController.getInstance(this.accountId).loadAttachMenuBots(false, true);
                return;
            case 15:
                int progress = this.accountId;
                // Only notify when the progress crosses into another step of five.
                boolean coarseChanged = progress / 5 != UpdateManager.pendingProgress / 5;
                UpdateManager.pendingProgress = progress;
                DialogHolder holder = UpdateManager.pendingDialog;
                // A negative progress value is still stored but does not update the open dialog.
                if (holder != null && progress >= 0) {
                    ((AlertDialog) holder.dialog).n(progress);
                }
                if (coarseChanged) {
                    UpdateManager.notifyUpdateChanged();
                    return;
                }
                return;
            default:
                try {
                    // WHERE 1 matches every row, so the whole recent-search table is emptied;
                    // failures are logged and otherwise ignored.
                    MessagesStorage.getInstance(this.accountId).getDatabase()
                            .executeFast("DELETE FROM search_recent WHERE 1").stepThis().dispose();
                    return;
                } catch (Exception e) {
                    FileLog.e(e);
                    return;
                }
        }
    }
}
