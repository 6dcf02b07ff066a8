// Stand-in for the messenger client's NotificationsController (outside code): per account; shows
// message notifications and the unread badge. The stand-in counts badge refreshes.
package org.telegram.messenger;

public class NotificationsController extends BaseController {
    private static final NotificationsController[] instances = new NotificationsController[50];

    public int badgeUpdates;

    public NotificationsController(int account) {
        super(account);
    }

    public static synchronized NotificationsController getInstance(int account) {
        NotificationsController instance = instances[account];
        if (instance == null) {
            instances[account] = instance = new NotificationsController(account);
        }
        return instance;
    }

    public void updateBadge() {
        badgeUpdates++;
    }

    /** Dialogs whose notifications were removed (newest last). */
    public final java.util.ArrayList<Long> removedDialogs = new java.util.ArrayList<>();
    /** Times the fork asked to dismiss all notifications of this account. */
    public int dismissAllCount;

    public void removeNotificationsForDialog(long dialogId) {
        removedDialogs.add(dialogId);
    }

    /** Fork patch: clears every shown notification of this account (per-account notify off). */
    public void luckgramDismissNotifications() {
        dismissAllCount++;
    }
}
