// Stand-in for the messenger client (outside code, renamed in the commit): a conference call's block chain; a chain-blocks reply is kept.
package org.telegram.messenger.voip;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;
import org.telegram.tgnet.tl.TL_phone;

public class ConferenceCall {
    public TLObject lastBlocks;

    public static void onChainBlocksResponse(long userId, AtomicBoolean running, AtomicInteger pending, ConferenceCall call, TLObject response, TLRPC.TL_error error, TL_phone.getGroupCallChainBlocks request) {
        call.lastBlocks = response;
        if (pending != null) {
            pending.decrementAndGet();
        }
    }

    public TLObject lastResponse;

    public static void processResponse(long selfId, Runnable done, ConferenceCall call, TLObject response, TLRPC.TL_error error) {
        call.lastResponse = response;
        if (done != null) {
            done.run();
        }
    }
}
