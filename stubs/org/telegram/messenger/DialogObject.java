// Stand-in for the messenger client's DialogObject (outside code): dialog id helpers.
package org.telegram.messenger;

import org.telegram.tgnet.TLRPC;

public class DialogObject {
    public static long getPeerDialogId(TLRPC.InputPeer peer) {
        if (peer == null) {
            return 0;
        }
        if (peer.user_id != 0) {
            return peer.user_id;
        }
        return peer.chat_id != 0 ? -peer.chat_id : -peer.channel_id;
    }

    public static long getPeerDialogId(TLRPC.Peer peer) {
        return MessageObject.getPeerId(peer);
    }

    public static boolean isUserDialog(long dialogId) {
        return dialogId > 0;
    }

    public static Object getName(long p0) { return null; }

    public static Object getShortName(Object p0, long p1) { return null; }

    /** The name of a user or a chat. */
    public static String getName(org.telegram.tgnet.TLObject object) {
        if (object instanceof TLRPC.User) {
            return UserObject.getUserName((TLRPC.User) object);
        }
        if (object instanceof TLRPC.Chat) {
            return ((TLRPC.Chat) object).title;
        }
        return "";
    }

    /** Secret chats have ids with bit 62 set (and bit 63 clear). */
    public static boolean isEncryptedDialog(long dialogId) {
        return (dialogId & 0x4000000000000000L) != 0 && (dialogId & 0x8000000000000000L) == 0;
    }
}
