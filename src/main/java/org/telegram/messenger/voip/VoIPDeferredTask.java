/*
 * Runnable that holds a context, two ints and a kind code, and when run either shows a group-call
 * notification or opens the wallet screen with those two ints.
 */
package org.telegram.messenger.voip;

import android.content.Context;

import org.telegram.messenger.FileLog;
import org.telegram.ui.Wallet.WalletLauncher;

public final class VoIPDeferredTask implements Runnable {
    public final int kind;
    public final Context context;
    public final int firstArg;
    public final int secondArg;

    @Override
    public final void run() {
        // Only kind 0 shows the notification. Every other kind value falls through to the wallet
        // launcher, so an unknown code is never rejected.
        switch (kind) {
            case 0:
                VoIPGroupNotification.showNotification(this.context, this.firstArg, this.secondArg);
                return;
            default:
                try {
                    WalletLauncher.open(this.context, this.firstArg, this.secondArg);
                    return;
                } catch (RuntimeException e) {
                    FileLog.e(e);
                    return;
                }
        }
    }

    public VoIPDeferredTask(Context context, int firstArg, int secondArg, int kind) {
        this.kind = kind;
        this.context = context;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }
}
