// Stand-in for the messenger client's ChatObject (outside code): chat kind helpers.
package org.telegram.messenger;

import org.telegram.tgnet.TLRPC;

public class ChatObject {

    public static boolean isChannel(TLRPC.Chat chat) {
        return chat != null && (chat.broadcast || chat.megagroup);
    }

    public static boolean isChannelAndNotMegaGroup(TLRPC.Chat chat) {
        return chat != null && chat.broadcast && !chat.megagroup;
    }

    public static class Call {
        public TLRPC.GroupCall call;
    }

    /** In a channel only its creator posts here (the stand-in's chats carry no admin rights). */
    public static boolean canPost(TLRPC.Chat chat) {
        return chat != null && (!chat.broadcast || chat.creator);
    }

    /** Whether the chat goes into a community at once rather than by request: its creator may. */
    public static boolean canAddChatToCommunity(TLRPC.Chat chat) {
        return chat != null && chat.creator;
    }

    public static boolean isPublic(TLRPC.Chat chat) {
        return chat != null && getPublicUsername(chat) != null;
    }

    public static String getPublicUsername(TLRPC.Chat chat) {
        return chat == null || chat.username == null || chat.username.isEmpty() ? null : chat.username;
    }

    /** Boosts exist for channels and supergroups. */
    public static boolean isBoostSupported(TLRPC.Chat chat) {
        return isChannel(chat);
    }
}
