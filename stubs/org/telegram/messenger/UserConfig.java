// Stand-in for the messenger client's UserConfig (outside code): the signed-in accounts and
// the one selected; a run or test sets clientUserId for each account it signs in.
package org.telegram.messenger;

public class UserConfig {
    /** The fork allows up to 50 accounts (its account code walks slots 0..49). */
    public static final int MAX_ACCOUNT_COUNT = 50;
    public static int selectedAccount;
    private static final UserConfig[] instances = new UserConfig[MAX_ACCOUNT_COUNT];

    public final int currentAccount;
    public long clientUserId;
    /** When the account signed in (seconds); newer logins sort first among unordered accounts. */
    public int loginTime;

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

    /** The signed-in user, as put into MessagesController. */
    public org.telegram.tgnet.TLRPC.User getCurrentUser() {
        return MessagesController.getInstance(currentAccount).getUser(clientUserId);
    }

    /** The account's own preferences file. */
    public android.content.SharedPreferences getPreferences() {
        return ApplicationLoader.applicationContext.getSharedPreferences(
                currentAccount == 0 ? "userconfing" : "userconfig" + currentAccount, android.content.Context.MODE_PRIVATE);
    }

    public boolean isPremium() {
        org.telegram.tgnet.TLRPC.User user = getCurrentUser();
        return user != null && user.premium;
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
