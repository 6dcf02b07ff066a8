// Stand-in for the messenger client's AccountInstance (outside code): one account's controllers.
package org.telegram.messenger;

import org.telegram.tgnet.ConnectionsManager;

public class AccountInstance {
    private static final AccountInstance[] instances = new AccountInstance[UserConfig.MAX_ACCOUNT_COUNT];

    public final int currentAccount;

    public AccountInstance(int account) {
        currentAccount = account;
    }

    public static synchronized AccountInstance getInstance(int account) {
        if (instances[account] == null) {
            instances[account] = new AccountInstance(account);
        }
        return instances[account];
    }

    public int getCurrentAccount() {
        return currentAccount;
    }

    public SendMessagesHelper getSendMessagesHelper() {
        return SendMessagesHelper.getInstance(currentAccount);
    }

    public MessagesController getMessagesController() {
        return MessagesController.getInstance(currentAccount);
    }

    public MessagesStorage getMessagesStorage() {
        return MessagesStorage.getInstance(currentAccount);
    }

    public NotificationCenter getNotificationCenter() {
        return NotificationCenter.getInstance(currentAccount);
    }

    public ConnectionsManager getConnectionsManager() {
        return ConnectionsManager.getInstance(currentAccount);
    }
}
