// Stand-in for the messenger client's reply of contacts.blockFromReplies (outside code, named
// BlockRepliesCallback in the commit): kind 0 applies the returned updates to the account.
package org.telegram.ui.Components;

import org.telegram.messenger.AccountInstance;
import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;

public class BlockRepliesCallback implements RequestDelegate {
    public final AccountInstance account;
    public final int kind;

    public BlockRepliesCallback(AccountInstance account, int kind) {
        this.account = account;
        this.kind = kind;
    }

    @Override
    public void run(TLObject response, TLRPC.TL_error error) {
        if (kind == 0 && response instanceof TLRPC.Updates) {
            account.getMessagesController().processUpdates((TLRPC.Updates) response, false);
        }
    }
}
