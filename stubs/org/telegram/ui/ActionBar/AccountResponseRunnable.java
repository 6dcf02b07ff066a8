// Stand-in for a messenger client UI-thread handler of an account request's reply (outside code): it keeps the last reply per kind.
package org.telegram.ui.ActionBar;

import org.telegram.tgnet.TLObject;

public class AccountResponseRunnable implements Runnable {
    public static volatile Object lastResponse;
    public static volatile int lastKind = -1;

    public final int account;
    public final TLObject response;
    public final int kind;

    public AccountResponseRunnable(int account, TLObject response) {
        this(account, response, 0);
    }

    public AccountResponseRunnable(int account, TLObject response, int kind) {
        this.account = account;
        this.response = response;
        this.kind = kind;
    }

    @Override
    public void run() {
        lastResponse = response;
        lastKind = kind;
    }
}
