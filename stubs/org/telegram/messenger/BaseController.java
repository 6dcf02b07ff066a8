// Stand-in for the messenger client's BaseController (outside code): base of the per-account
// controllers, handing out the account's other controllers.
package org.telegram.messenger;

import org.telegram.tgnet.ConnectionsManager;

public class BaseController {
    public final int currentAccount;

    public BaseController(int num) {
        currentAccount = num;
    }

    public final UserConfig getUserConfig() {
        return UserConfig.getInstance(currentAccount);
    }

    public final MessagesController getMessagesController() {
        return MessagesController.getInstance(currentAccount);
    }

    public final MessagesStorage getMessagesStorage() {
        return MessagesStorage.getInstance(currentAccount);
    }

    public final NotificationCenter getNotificationCenter() {
        return NotificationCenter.getInstance(currentAccount);
    }
}
