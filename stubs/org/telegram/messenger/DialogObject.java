// Stand-in for the messenger client's DialogObject (outside code): dialog id helpers.
package org.telegram.messenger;

import org.telegram.tgnet.TLRPC;

public class DialogObject {

    public static long getPeerDialogId(TLRPC.Peer peer) {
        return MessageObject.getPeerId(peer);
    }

    public static boolean isUserDialog(long dialogId) {
        return dialogId > 0;
    }

    public static boolean isChatDialog(long dialogId) {
        return dialogId < 0;
    }
}
