// Stand-in for the messenger server (outside code): answers, from the accounts' local stores
// (MessagesStorage / MessagesController filled by a run or test), the requests the fork's jobs
// send: messages.search (by peer and from_id, newest first, offset_id and limit), messages.
// forwardMessages (copies the messages into the target chat) and users.getUsers (self). Anything
// else gets null, which ConnectionsManager turns into an error.
package org.telegram.tgnet;

import java.util.ArrayList;

import org.telegram.SQLite.SQLiteCursor;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.MessagesStorage;
import org.telegram.messenger.UserConfig;

public class MemoryServer implements ConnectionsManager.Server {
    private int lastForwardedId = 500000;

    @Override
    public TLObject answer(int account, TLObject request) {
        if (request instanceof TLRPC.TL_messages_search) {
            return search(account, (TLRPC.TL_messages_search) request);
        }
        if (request instanceof TLRPC.TL_messages_forwardMessages) {
            return forward(account, (TLRPC.TL_messages_forwardMessages) request);
        }
        if (request instanceof TLRPC.TL_users_getUsers) {
            TLRPC.Vector vector = new TLRPC.Vector();
            long self = ConnectionsManager.getInstance(account).userId != 0 ? ConnectionsManager.getInstance(account).userId
                    : UserConfig.getInstance(account).getClientUserId();
            TLRPC.User user = MessagesController.getInstance(account).getUser(self);
            if (user == null && self != 0) {
                user = new TLRPC.TL_user();
                user.id = self;
                user.self = true;
            }
            if (user != null) {
                vector.objects.add(user);
            }
            return vector;
        }
        return null;
    }

    private static long dialogIdOf(TLRPC.InputPeer peer, int account) {
        if (peer == null) {
            return 0;
        }
        if (peer instanceof TLRPC.TL_inputPeerSelf) {
            return UserConfig.getInstance(account).getClientUserId();
        }
        if (peer.user_id != 0) {
            return peer.user_id;
        }
        return peer.channel_id != 0 ? -peer.channel_id : -peer.chat_id;
    }

    private ArrayList<TLRPC.Message> messagesOf(int account, long dialogId) {
        ArrayList<TLRPC.Message> result = new ArrayList<>();
        SQLiteCursor cursor = null;
        try {
            cursor = MessagesStorage.getInstance(account).getDatabase()
                    .queryFinalized("SELECT data FROM messages_v2 WHERE uid = ? ORDER BY mid DESC", dialogId);
            while (cursor.next()) {
                NativeByteBuffer data = cursor.byteBufferValue(0);
                if (data != null) {
                    TLRPC.Message message = TLRPC.Message.TLdeserialize(data, data.readInt32(false), false);
                    if (message != null) {
                        result.add(message);
                    }
                }
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                cursor.dispose();
            }
        }
        return result;
    }

    private TLObject search(int account, TLRPC.TL_messages_search req) {
        long dialogId = dialogIdOf(req.peer, account);
        long fromId = dialogIdOf(req.from_id, account);
        TLRPC.TL_messages_messages res = new TLRPC.TL_messages_messages();
        int limit = req.limit > 0 ? req.limit : 100;
        for (TLRPC.Message message : messagesOf(account, dialogId)) {
            if (req.offset_id != 0 && message.id >= req.offset_id) {
                continue;
            }
            long sender = message.from_id == null ? 0 : message.from_id.user_id;
            if (fromId != 0 && sender != fromId) {
                continue;
            }
            String q = req.q == null ? "" : req.q;
            if (!q.isEmpty() && (message.message == null || !message.message.toLowerCase().contains(q.toLowerCase()))) {
                continue;
            }
            if (res.messages.size() < limit) {
                res.messages.add(message);
            }
            res.count++;
        }
        return res;
    }

    private synchronized TLObject forward(int account, TLRPC.TL_messages_forwardMessages req) {
        long from = dialogIdOf(req.from_peer, account);
        long to = dialogIdOf(req.to_peer, account);
        if (req.to_peer == null || to == 0) {
            return new TLRPC.TL_error(400, "PEER_ID_INVALID");
        }
        TLRPC.Updates updates = new TLRPC.Updates();
        ArrayList<TLRPC.Message> source = messagesOf(account, from);
        for (Integer id : req.id) {
            for (TLRPC.Message message : source) {
                if (message.id == id) {
                    TLRPC.TL_message copy = new TLRPC.TL_message();
                    copy.id = ++lastForwardedId;
                    copy.dialog_id = to;
                    copy.from_id = message.from_id;
                    copy.date = (int) (System.currentTimeMillis() / 1000);
                    copy.out = true;
                    copy.message = message.message;
                    MessagesStorage.getInstance(account).putMessage(copy);
                    updates.updates.add(copy);
                }
            }
        }
        return updates;
    }
}
