// Stand-in for the messenger client (outside code, renamed in the commit): wallet sheets; there is no wallet here.
package org.telegram.ui.Wallet;

import android.content.Context;

import org.telegram.tgnet.tl.TL_wallet;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.h6_2;
import org.telegram.ui.Cells.TransactionCellDelegate;

public class WalletSheets {
    public static void showTransaction(Context context, BaseFragment fragment, TL_wallet.walletTransaction transaction, Object a, Object b, Object c, TransactionCellDelegate delegate, h6_2 resourcesProvider) {
        throw new UnsupportedOperationException("wallet not available");
    }
}
