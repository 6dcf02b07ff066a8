// Stand-in for the messenger client's loader of account data such as the timezones list (outside code), called by the commit's merged TaskDispatcher.
package app.callbacks;

import java.util.ArrayList;

import org.telegram.tgnet.TLRPC;

public class AccountDataLoader {
    public final int currentAccount;
    public final ArrayList<TLRPC.TL_timezone> timezones = new ArrayList<>();
    public boolean loaded;
    public boolean loading;

    public AccountDataLoader(int account) {
        currentAccount = account;
    }

    private static final AccountDataLoader[] instances = new AccountDataLoader[16];
    /** The loaded entries (the timezones, as the gift-offer duration sheet lists them). */
    public final ArrayList<TLRPC.TL_timezone> entries = timezones;

    public static synchronized AccountDataLoader getInstance(int account) {
        if (instances[account] == null) {
            instances[account] = new AccountDataLoader(account);
        }
        return instances[account];
    }

    /** Starts loading once; the server stand-in's answer fills timezones through TaskDispatcher. */
    public void load() {
        if (loaded || loading) {
            return;
        }
        loading = true;
    }
}
