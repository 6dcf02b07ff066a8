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

    public static app.callbacks.AccountDataLoader getInstance(int p0) { return null; }
    public void load() {}
    public boolean entries;
}
