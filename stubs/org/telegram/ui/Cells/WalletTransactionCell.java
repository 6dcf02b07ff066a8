// Stand-in for the messenger client (outside code, renamed in the commit): a wallet transaction row.
package org.telegram.ui.Cells;

import android.content.Context;
import android.widget.FrameLayout;

import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.h6_2;

public class WalletTransactionCell extends FrameLayout {
    public BaseFragment ownerFragment;
    public h6_2 resourcesProvider;

    public WalletTransactionCell(Context context) {
        super(context);
    }
}
