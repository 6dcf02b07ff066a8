// Stand-in for the messenger client's call plumbing (outside code): group-call messages; a send reply marks the message sent.
package org.telegram.messenger.voip;

import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;

public class GroupCallMessagesController {
    public static void onSendMessageResponse(GroupCallMessagesController controller, CitationSpan span, GroupCallMessage message, TLObject response, TLRPC.TL_error error) {
        if (message != null) {
            message.sent = error == null;
        }
    }
}
