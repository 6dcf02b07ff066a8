/*
 * Runs one of five actions for a single dialog of an account, chosen by kind: deleting the dialog
 * with its notifications, opening an account screen, opening privacy or chat settings, sending
 * "/privacy", and, for any other kind, recording the dialog in the recent-search table. The
 * actions that open screens present them on LaunchActivity's last fragment and do nothing when
 * there is none. Delete and database failures are logged rather than thrown.
 */
package app.dispatch2;

import android.os.Bundle;

import org.telegram.SQLite.SQLitePreparedStatement;
import org.telegram.messenger.ChatObject;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.MessagesStorage;
import org.telegram.messenger.NotificationsController;
import org.telegram.messenger.SendMessagesHelper;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.LaunchActivity;
import org.telegram.ui.PrivacyControlActivity;
import org.telegram.ui.gs;
import org.telegram.ui.hx0;
import org.telegram.ui.AccountFragment;

public final class DialogRunnable implements Runnable {
    public final int accountId;

    public final long dialogId;

    public final int kind;

    public DialogRunnable(int accountId, long dialogId, int kind) {
        this.kind = kind;
        this.accountId = accountId;
        this.dialogId = dialogId;
    }

    /**
     * Identical to the other constructor except that dialogId comes before accountId.
     */
    public DialogRunnable(long dialogId, int accountId, int kind) {
        this.kind = kind;
        this.dialogId = dialogId;
        this.accountId = accountId;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                int accountId = this.accountId;
                long dialogId = this.dialogId;
                // Catching Throwable keeps a failing delete from escaping run(); notifications are
                // removed only if deleteDialog returned normally.
                try {
                    MessagesController.getInstance(accountId).deleteDialog(dialogId, 0);
                    NotificationsController.getInstance(accountId).removeNotificationsForDialog(dialogId);
                    return;
                } catch (Throwable th) {
                    FileLog.e(th);
                    return;
                }
            case 1:
                BaseFragment parent = LaunchActivity.getLastFragment();
                if (parent != null) {
                    parent.presentFragment(AccountFragment.newInstance(this.dialogId));
                    return;
                }
                return;
            case 2:
                BaseFragment parent2 = LaunchActivity.getLastFragment();
                if (parent2 != null) {
                    long chatId = this.dialogId;
                    // A non-negative id opens the privacy screen with the fixed arguments 10 and
                    // false; negative ids are handled as chats.
                    if (chatId >= 0) {
                        parent2.presentFragment(new PrivacyControlActivity(10, false));
                        return;
                    }
                    MessagesController instance = MessagesController.getInstance(this.accountId);
                    // For example, dialogId -1234 gives chat id 1234, which is then looked up in
                    // this account's controller.
                    long actualChatId = -chatId;
                    // Channels that are not megagroups open hx0; every other chat falls through to
                    // gs.
                    if (ChatObject.isChannelAndNotMegaGroup(instance.getChat(Long.valueOf(actualChatId)))) {
                        parent2.presentFragment(new hx0(actualChatId));
                        return;
                    }
                    // gs receives the chat id and type 3 through its arguments bundle, and the
                    // controller's full chat info through x0.
                    Bundle args = new Bundle();
                    args.putLong("chat_id", actualChatId);
                    args.putInt("type", 3);
                    gs fragment = new gs(args);
                    fragment.x0(MessagesController.getInstance(this.accountId).getChatFull(actualChatId));
                    parent2.presentFragment(fragment);
                    return;
                }
                return;
            case 3:
                // Sends the literal text "/privacy" into the dialog; most of the other parameters
                // are null, false or zero.
                SendMessagesHelper.getInstance(this.accountId)
                        .sendMessage(SendMessagesHelper.SendMessageParams.of(
                                "/privacy", this.dialogId, null, null, null,
                                false, null, null, null, true,
                                0, 0, null, false));
                return;
            default:
                try {
                    SQLitePreparedStatement statement = MessagesStorage.getInstance(this.accountId)
                            .getDatabase()
                            .executeFast("REPLACE INTO search_recent VALUES(?, ?)");
                    // requery resets the statement before the values are bound.
                    statement.requery();
                    statement.bindLong(1, this.dialogId);
                    // The timestamp is stored as whole seconds since the epoch, cast to int.
                    statement.bindInteger(2, (int) (System.currentTimeMillis() / 1000L));
                    statement.step();
                    statement.dispose();
                    return;
                } catch (Exception e) {
                    FileLog.e(e);
                    return;
                }
        }
    }
}
