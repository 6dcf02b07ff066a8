/*
 * Builds paged search requests for one dialog, optionally narrowed to one sender and one thread,
 * and makes the titles for select-all actions. searchMessages asks for 100 messages older than
 * offsetId and returns without sending anything once endReached is set. It reads endReached but
 * does not set it. If a peer cannot be resolved, it calls host.c(false) instead of sending. The
 * response goes to a ko0 callback, and the request handle is kept in requestId.
 */
package app.messages;

import java.util.HashSet;

import app.folders.LocaleText;

import org.telegram.messenger.MessagesController;
import org.telegram.messenger.UserConfig;
import org.telegram.messenger.UserObject;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.NotesDelegate;
import org.telegram.ui.ko0;

public final class MessageSearchLoader {

    public final int accountId;
    public final long dialogId;

    // 为 0 时不按发送者过滤
    public final long fromId;
    public final int topMessageId;
    public final HashSet<Integer> seenIds = new HashSet<>();
    public final NotesDelegate host;
    public int requestId;
    public boolean endReached;
    public int searchCount;

    public MessageSearchLoader(final int accountId, final long dialogId, final long fromId, final int topMessageId, final NotesDelegate host) {
        this.accountId = accountId;
        this.dialogId = dialogId;
        this.fromId = fromId;
        this.topMessageId = topMessageId;
        this.host = host;
    }

    public static String selectedTitle(int count) {
        // The count is put into both strings passed to LocaleText.pick, and the second one is
        // English.
        return LocaleText.pick("\u5df2\u9009\u4e2d\u5168\u90e8 " + count + " \u6761", "All " + count + " messages selected");
    }

    // fromId 为正表示用户, 否则表示会话
    public static String selectAllTitle(final int accountId, final long dialogId, final long fromId) {
        final long selfUserId = UserConfig.getInstance(accountId).getClientUserId();
        // For a positive dialogId the title depends only on whether fromId is the user's own id,
        // and no name is looked up.
        if (dialogId > 0) {
            if (fromId == selfUserId) {
                return LocaleText.pick("\u5168\u9009\u6211\u7684\u6d88\u606f", "Select All My Messages");
            }
            return LocaleText.pick("\u5168\u9009\u5bf9\u65b9\u7684\u6d88\u606f", "Select All Their Messages");
        }
        final MessagesController messagesController = MessagesController.getInstance(accountId);
        String sourceName;
        if (fromId > 0) {
            final TLRPC.User user = messagesController.getUser(fromId);
            if (fromId == selfUserId) {
                sourceName = LocaleText.pick("\u6211", "Me");
            } else {
                sourceName = UserObject.getFirstName(user);
            }
        } else {
            // A non-positive fromId is negated to get the chat id. An unknown chat gives an empty
            // name.
            final TLRPC.Chat chat = messagesController.getChat(-fromId);
            sourceName = null != chat ? chat.title : "";
        }
        return LocaleText.pick("\u5168\u9009 " + sourceName + " \u7684\u6d88\u606f", "Select All from " + sourceName);
    }

    public final void searchMessages(final int offsetId) {
        if (endReached) {
            return;
        }
        final MessagesController messagesController = MessagesController.getInstance(accountId);
        final TLRPC.TL_messages_search req = new TLRPC.TL_messages_search();
        req.peer = messagesController.getInputPeer(dialogId);
        if (fromId != 0) {
            req.from_id = messagesController.getInputPeer(fromId);
            // Flag bit 1 marks from_id as present.
            req.flags |= 1;
        }
        // An empty query with the empty filter leaves the search limited only by peer, sender and
        // thread.
        req.q = "";
        req.filter = new TLRPC.TL_inputMessagesFilterEmpty();
        req.offset_id = offsetId;
        req.limit = 100;
        if (0 != topMessageId) {
            req.top_msg_id = topMessageId;
            // Flag bit 2 marks top_msg_id as present.
            req.flags |= 2;
        }
        // The check comes after the request is built, so an unresolved peer or sender sends
        // nothing and reports false to the host.
        if (req.peer == null || (fromId != 0 && req.from_id == null)) {
            host.c(false);
            return;
        }
        requestId = ConnectionsManager.getInstance(accountId).sendRequest(req, new ko0(24, this, messagesController));
    }
}
