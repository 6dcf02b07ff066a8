package app.ralnedor;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.HashSet;

import accounts.AccountsOpener;

import app.ai3.LuckgramSettings;

import app.views.ViewFactory;

import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.NotificationsController;
import org.telegram.messenger.SharedConfig;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.Components.hf0;
import org.telegram.ui.Components.jf0;
import org.telegram.ui.DialogsActivity;

/**
 * Hidden chats management.
 *
 * <p>Chat IDs are stored per account as a comma separated string.</p>
 */
public abstract class RalneDorManager {
    /**
     * Stored per account through getScopedString/putScopedString as IDs joined by commas, e.g.
     * "12,34".
     */
    private static final String SETTING_HIDDEN_CHATS_IDS_BASE = "hidden_chats.ids";

    /**
     * Value=true => New messages in hidden chats still notify and count toward the badge.
     */
    public static final String SETTING_HIDDEN_CHATS_NOTIFY = "hidden_chats.notify";

    /**
     * Value=true => Require passcode/Face ID to open the hidden folder.
     */
    public static final String SETTING_HIDDEN_CHATS_LOCK = "hidden_chats.lock";

    /** In-memory cache of hidden chat IDs, indexed by account. */
    public static final HashSet<Long>[] hiddenIdsByAccount = new HashSet[50];

    /**
     * Returns the hidden chat IDs of an account, loading and caching them on first use.
     */
    public static synchronized HashSet<Long> getHiddenChatIds(int account) {
        // Accounts index a 50-slot array, so account must be 0 to 49.
        HashSet<Long> set = hiddenIdsByAccount[account];
        if (set == null) {
            set = new HashSet<>();
            String stored = LuckgramSettings.getScopedString(account, SETTING_HIDDEN_CHATS_IDS_BASE, null);
            if (!TextUtils.isEmpty(stored)) {
                // Parts that are not numbers are dropped, e.g. "12, x,34" loads {12, 34}.
                for (String part : stored.split(",")) {
                    try {
                        set.add(Long.valueOf(Long.parseLong(part.trim())));
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
            // The empty set is cached too, so a missing value is read only once.
            hiddenIdsByAccount[account] = set;
        }
        // The cached set itself is returned; setChatHidden never changes it in place but swaps in
        // a new set.
        return set;
    }

    /**
     * @return whether hidden chats are enabled and at least one chat of the account is hidden.
     */
    public static boolean hasRalneDor(int account) {
        return LuckgramSettings.isEnabled("hidden_chats")
                && !getHiddenChatIds(account).isEmpty();
    }

    /**
     * @return whether hidden chats should still notify.
     */
    public static boolean isHiddenNotifyEnabled() {
        return LuckgramSettings.getBoolean2(SETTING_HIDDEN_CHATS_NOTIFY, false);
    }

    /**
     * @return whether hidden chats are enabled and the chat is hidden for the account.
     */
    public static boolean isChatHidden(int account, long chatId) {
        return LuckgramSettings.isEnabled("hidden_chats")
                && getHiddenChatIds(account).contains(Long.valueOf(chatId));
    }

    /**
     * Opens the hidden chats folder, asking for the passcode first if the lock is on
     * and an app passcode is set.
     */
    public static void openRalneDor(BaseFragment fragment) {
        // Without a parent activity nothing is shown.
        if (fragment.getParentActivity() == null) {
            return;
        }
        // The lock only applies while an app passcode is set; without one the folder opens
        // directly even with the lock setting on.
        if (LuckgramSettings.getBoolean2(SETTING_HIDDEN_CHATS_LOCK, false) && !TextUtils.isEmpty(
                SharedConfig.passcodeHash)) {
            jf0 dialog = new jf0(fragment.getParentActivity());
            hf0 passcodeView = dialog.b;
            passcodeView.T = true;
            passcodeView.setDelegate(new AccountsOpener(2, fragment));
            dialog.show();
            passcodeView.l(true, -1, -1, null);
            return;
        }
        Bundle bundle = ViewFactory.bundleWithInt(40, "dialogsType");
        fragment.presentFragment(new DialogsActivity(bundle));
    }

    /**
     * Adds or removes a chat from the hidden set of the account, stores it and reloads the dialogs.
     */
    public static void setChatHidden(int account, long chatId, boolean hidden) {
        // Works on a copy, so callers holding the old set never see it change.
        HashSet ids = new HashSet(getHiddenChatIds(account));
        // Adding an ID already present or removing a missing one changes nothing, so no store or
        // reload happens.
        boolean changed = hidden ? ids.add(Long.valueOf(chatId)) : ids.remove(Long.valueOf(chatId));
        if (changed) {
            synchronized (RalneDorManager.class) {
                hiddenIdsByAccount[account] = ids;
                LuckgramSettings.putScopedString(account, SETTING_HIDDEN_CHATS_IDS_BASE,
                        ids.isEmpty() ? null : TextUtils.join(",", ids));
            }
            NotificationCenter.getInstance(account).postNotificationName(
                    NotificationCenter.dialogsNeedReload);
            NotificationsController.getInstance(account).updateBadge();
        }
    }
}
