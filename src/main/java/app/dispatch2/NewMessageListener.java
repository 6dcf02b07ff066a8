/*
 * Watches notification-center events and posts the stored DialogRunnable to the UI thread when new
 * messages arrive for one dialog. Events with another id, for another dialog, or with TRUE as the
 * third argument are ignored. The callback is posted again for each matching event.
 */
package app.dispatch2;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.NotificationCenter;

public final class NewMessageListener implements NotificationCenter.NotificationCenterDelegate {
    public final DialogRunnable callback;

    public final long dialogId;

    public NewMessageListener(long dialogId, DialogRunnable callback) {
        this.dialogId = dialogId;
        this.callback = callback;
    }

    @Override
    public final void didReceivedNotification(int id, int account, Object[] args) {
        if (id != NotificationCenter.didReceiveNewMessages || args.length <= 0) {
            return;
        }
        Object first = args[0];
        if (!(first instanceof Long) || ((Long) first).longValue() != dialogId) {
            return;
        }
        if (args.length > 2 && Boolean.TRUE.equals(args[2])) {
            return;
        }
        AndroidUtilities.runOnUIThread(callback);
    }
}
