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
}
