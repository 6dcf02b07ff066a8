// Stand-in for the messenger client's wallet opener (outside code): there is no wallet here.
package org.telegram.ui.Wallet;

import android.content.Context;

public class WalletLauncher {
    public static void open(Context context, int first, int second) {
        throw new UnsupportedOperationException("wallet not available");
    }
}
