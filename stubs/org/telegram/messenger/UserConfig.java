// Stand-in for the messenger client's UserConfig (outside code): the signed-in accounts and
// the one selected; a run or test sets clientUserId for each account it signs in.
package org.telegram.messenger;

public class UserConfig {
    public static final int MAX_ACCOUNT_COUNT = 4;
    public static int selectedAccount;
    private static final UserConfig[] instances = new UserConfig[MAX_ACCOUNT_COUNT];

    public final int currentAccount;
    public long clientUserId;

    private UserConfig(int account) {
        currentAccount = account;
    }

    public static synchronized UserConfig getInstance(int account) {
        if (instances[account] == null) {
            instances[account] = new UserConfig(account);
        }
        return instances[account];
    }

    public boolean isClientActivated() {
        return clientUserId != 0;
    }

    public long getClientUserId() {
        return clientUserId;
    }

    public static int getActivatedAccountsCount() {
        int count = 0;
        for (int a = 0; a < MAX_ACCOUNT_COUNT; a++) {
            if (getInstance(a).isClientActivated()) {
                count++;
            }
        }
        return count;
    }
}
