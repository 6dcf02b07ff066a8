// Stand-in for the messenger client's reply handler of a business-link deletion (outside code),
// created by the commit's merged TaskDispatcher (kind 5); it keeps the server's reply.
package app.callbacks;

import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_account;

public class LinkDeleteDelegate implements RequestDelegate {
    public final int index;
    public final BusinessLinksController callback;
    public final TL_account.TL_businessChatLink link;
    public TLObject response;
    public TLRPC.TL_error error;

    public LinkDeleteDelegate(int index, BusinessLinksController callback, TL_account.TL_businessChatLink link) {
        this.index = index;
        this.callback = callback;
        this.link = link;
    }

    @Override
    public void run(TLObject response, TLRPC.TL_error error) {
        this.response = response;
        this.error = error;
    }
}
