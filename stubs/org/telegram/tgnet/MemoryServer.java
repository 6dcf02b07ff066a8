// Stand-in for the messenger server (outside code): a small in-memory server, installed by default
// as ConnectionsManager.server. It holds, per account, the users, chats and messages that a run or
// test puts in (putUser, putChat, putMessage); it also sees the messages the client cached in
// MessagesStorage (sent through SendMessagesHelper, or put there by a test), as the server had
// them. It answers the requests the fork's jobs send: messages.getHistory, messages.getReplies
// (the thread under a message), messages.search (text, sender, thread, dates), messages.
// forwardMessages (copies into the target chat), users.getUsers, contacts.blockFromReplies,
// channels.getParticipants for the admins (the owner put in with setOwner) and communities.addPeer.
// Anything else (messages.translateText among them) gets null, which ConnectionsManager turns
// into an error, so the callers' own fallbacks run. deliverIncoming brings a new message in as
// from another user: stored, cached by the client, announced with didReceiveNewMessages.
package org.telegram.tgnet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TreeMap;

import org.telegram.SQLite.SQLiteCursor;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.MessagesStorage;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.SendMessagesHelper;
import org.telegram.messenger.UserConfig;

public class MemoryServer implements ConnectionsManager.Server {

    /** What the server holds for one account: messages by dialog and id, users and chats. */
    private static final class Store {
        final HashMap<Long, TreeMap<Integer, TLRPC.Message>> messages = new HashMap<>();
        final HashMap<Long, TLRPC.User> users = new HashMap<>();
        final HashMap<Long, TLRPC.Chat> chats = new HashMap<>();
        /** Owners of the chats that another user owns; the chats in each community, by its id. */
        final HashMap<Long, Long> owners = new HashMap<>();
        final HashMap<Long, ArrayList<Long>> communities = new HashMap<>();
    }

    private final HashMap<Integer, Store> stores = new HashMap<>();
    /** Every request the server got, in order (for runs and tests to look at). */
    public final java.util.List<TLObject> requests = java.util.Collections.synchronizedList(new ArrayList<>());

    /** The installed memory server, or null when a run or test installed a server of its own. */
    public static MemoryServer get() {
        ConnectionsManager.Server s = ConnectionsManager.server;
        return s instanceof MemoryServer ? (MemoryServer) s : null;
    }

    private Store store(int account) {
        Store store = stores.get(account);
        if (store == null) {
            stores.put(account, store = new Store());
        }
        return store;
    }

    /** A user known to the server; the client learns it too, as after loading its dialogs. */
    public synchronized void putUser(int account, TLRPC.User user) {
        store(account).users.put(user.id, user);
        MessagesController.getInstance(account).putUser(user, false);
        MessagesStorage.getInstance(account).putUser(user);
    }

    /** A chat or channel (by its positive id) known to the server and the client. */
    public synchronized void putChat(int account, TLRPC.Chat chat) {
        store(account).chats.put(chat.id, chat);
        MessagesController.getInstance(account).putChat(chat, false);
        MessagesStorage.getInstance(account).putChat(chat);
    }

    /** The chat (by its positive id) is owned by that user, so only its admins can invite it. */
    public synchronized void setOwner(int account, long chatId, long userId) {
        store(account).owners.put(chatId, userId);
    }

    /** The dialog ids of the chats in the community (empty when none). */
    public synchronized ArrayList<Long> communityChats(int account, long communityId) {
        return new ArrayList<>(store(account).communities.getOrDefault(communityId, new ArrayList<>()));
    }

    /** A message of the server's history; dialog_id and peer_id are filled from each other. */
    public synchronized void putMessage(int account, TLRPC.Message message) {
        if (message.dialog_id == 0 && message.peer_id != null) {
            message.dialog_id = MessageObject.getPeerId(message.peer_id);
        }
        if (message.peer_id == null) {
            message.peer_id = peerOf(account, message.dialog_id);
        }
        TreeMap<Integer, TLRPC.Message> dialog = store(account).messages.get(message.dialog_id);
        if (dialog == null) {
            store(account).messages.put(message.dialog_id, dialog = new TreeMap<>());
        }
        dialog.put(message.id, message);
    }

    /** An incoming message from the other side of a private chat (or a post without sender). */
    public TLRPC.Message deliverIncoming(int account, long dialogId, String text) {
        return deliverIncoming(account, dialogId, dialogId > 0 ? dialogId : 0, text);
    }

    /**
     * An incoming message in dialogId from fromId (0: no sender, as a channel post). The server
     * stores it; the client, as on the update, learns the peers, caches the message and posts
     * didReceiveNewMessages (dialog id, the MessageObjects, scheduled = false) and
     * dialogsNeedReload on the UI thread.
     */
    public TLRPC.Message deliverIncoming(int account, long dialogId, long fromId, String text) {
        TLRPC.TL_message message = new TLRPC.TL_message();
        synchronized (this) {
            knowPeer(account, dialogId);
            if (fromId != 0) {
                knowPeer(account, fromId);
                message.from_id = peerOf(account, fromId);
            }
            ArrayList<TLRPC.Message> history = messagesOf(account, dialogId);
            int id = SendMessagesHelper.nextMessageId();
            while (!history.isEmpty() && id <= history.get(0).id) {
                id = SendMessagesHelper.nextMessageId();
            }
            message.id = id;
            message.dialog_id = dialogId;
            message.date = (int) (System.currentTimeMillis() / 1000);
            message.message = text;
            message.out = false;
            putMessage(account, message);
        }
        MessagesStorage.getInstance(account).putMessage(message);
        ArrayList<MessageObject> objects = new ArrayList<>();
        objects.add(new MessageObject(account, message, true, true));
        AndroidUtilities.runOnUIThread(() -> {
            NotificationCenter center = NotificationCenter.getInstance(account);
            center.postNotificationName(NotificationCenter.didReceiveNewMessages, dialogId, objects, false);
            center.postNotificationName(NotificationCenter.dialogsNeedReload);
        });
        return message;
    }

    /**
     * A peer that the update names is known afterwards on both sides; one that nobody put in is
     * made known by its id alone (a user, or a basic group for a negative id).
     */
    private void knowPeer(int account, long peerId) {
        if (peerId > 0) {
            TLRPC.User user = findUser(account, peerId);
            if (user == null) {
                user = new TLRPC.TL_user();
                user.id = peerId;
            }
            putUser(account, user);
        } else if (peerId < 0) {
            TLRPC.Chat chat = findChat(account, -peerId);
            if (chat == null) {
                chat = new TLRPC.TL_chat();
                chat.id = -peerId;
            }
            putChat(account, chat);
        }
    }

    @Override
    public synchronized TLObject answer(int account, TLObject request) {
        requests.add(request);
        if (request instanceof TLRPC.TL_messages_getHistory) {
            return history(account, (TLRPC.TL_messages_getHistory) request);
        }
        if (request instanceof TLRPC.TL_messages_getReplies) {
            return replies(account, (TLRPC.TL_messages_getReplies) request);
        }
        if (request instanceof TLRPC.TL_messages_search) {
            return search(account, (TLRPC.TL_messages_search) request);
        }
        if (request instanceof TLRPC.TL_messages_forwardMessages) {
            return forward(account, (TLRPC.TL_messages_forwardMessages) request);
        }
        if (request instanceof TLRPC.TL_users_getUsers) {
            TLRPC.Vector vector = new TLRPC.Vector();
            for (TLRPC.InputUser input : ((TLRPC.TL_users_getUsers) request).id) {
                long id = input instanceof TLRPC.TL_inputUserSelf ? selfId(account) : input.user_id;
                TLRPC.User user = findUser(account, id);
                if (user == null && input instanceof TLRPC.TL_inputUserSelf && id != 0) {
                    user = new TLRPC.TL_user();
                    user.id = id;
                    user.self = true;
                }
                if (user != null) {
                    vector.objects.add(user);
                }
            }
            return vector;
        }
        if (request instanceof TLRPC.TL_channels_getParticipants && ((TLRPC.TL_channels_getParticipants) request).filter instanceof TLRPC.TL_channelParticipantsAdmins) {
            return admins(account, (TLRPC.TL_channels_getParticipants) request);
        }
        if (request instanceof TLRPC.TL_communities_addPeer) {
            return addToCommunity(account, (TLRPC.TL_communities_addPeer) request);
        }
        if (request instanceof TLRPC.TL_contacts_blockFromReplies) {
            return blockFromReplies(account, (TLRPC.TL_contacts_blockFromReplies) request);
        }
        return null;
    }

    private static long selfId(int account) {
        long self = ConnectionsManager.getInstance(account).userId;
        return self != 0 ? self : UserConfig.getInstance(account).getClientUserId();
    }

    private TLRPC.User findUser(int account, long id) {
        TLRPC.User user = store(account).users.get(id);
        if (user == null) {
            user = MessagesController.getInstance(account).getUser(id);
        }
        return user != null ? user : MessagesStorage.getInstance(account).getUserSync(id);
    }

    private TLRPC.Chat findChat(int account, long id) {
        TLRPC.Chat chat = store(account).chats.get(id);
        if (chat == null) {
            chat = MessagesController.getInstance(account).getChat(id);
        }
        return chat != null ? chat : MessagesStorage.getInstance(account).getChatSync(id);
    }

    private TLRPC.Peer peerOf(int account, long dialogId) {
        TLRPC.Peer peer;
        if (dialogId > 0) {
            peer = new TLRPC.TL_peerUser();
            peer.user_id = dialogId;
        } else {
            TLRPC.Chat chat = findChat(account, -dialogId);
            if (chat != null && (chat.megagroup || chat.broadcast)) {
                peer = new TLRPC.TL_peerChannel();
                peer.channel_id = -dialogId;
            } else {
                peer = new TLRPC.TL_peerChat();
                peer.chat_id = -dialogId;
            }
        }
        return peer;
    }

    private static long dialogIdOf(TLRPC.InputPeer peer, int account) {
        if (peer == null) {
            return 0;
        }
        if (peer instanceof TLRPC.TL_inputPeerSelf) {
            return selfId(account);
        }
        if (peer.user_id != 0) {
            return peer.user_id;
        }
        return peer.channel_id != 0 ? -peer.channel_id : -peer.chat_id;
    }

    /** The dialog's messages, newest first: the client's cached copies, then the server's own. */
    private ArrayList<TLRPC.Message> messagesOf(int account, long dialogId) {
        TreeMap<Integer, TLRPC.Message> all = new TreeMap<>();
        SQLiteCursor cursor = null;
        try {
            cursor = MessagesStorage.getInstance(account).getDatabase()
                    .queryFinalized("SELECT data FROM messages_v2 WHERE uid = ? ORDER BY mid DESC", dialogId);
            while (cursor.next()) {
                NativeByteBuffer data = cursor.byteBufferValue(0);
                if (data != null) {
                    TLRPC.Message message = TLRPC.Message.TLdeserialize(data, data.readInt32(false), false);
                    if (message != null) {
                        if (message.peer_id == null) {
                            message.peer_id = peerOf(account, dialogId);
                        }
                        all.put(message.id, message);
                    }
                }
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                cursor.dispose();
            }
        }
        TreeMap<Integer, TLRPC.Message> own = store(account).messages.get(dialogId);
        if (own != null) {
            all.putAll(own);
        }
        return new ArrayList<>(all.descendingMap().values());
    }

    /**
     * One page of matches (newest first): below offset_id and max_id, above min_id (0 = no
     * bound), at most limit (100 when 0), with the users and chats they name. A page that leaves
     * matches out is a slice; count is the number of matches.
     */
    private TLRPC.messages_Messages page(int account, ArrayList<TLRPC.Message> matches, int offsetId, int maxId, int minId, int limit) {
        ArrayList<TLRPC.Message> bounded = new ArrayList<>();
        for (TLRPC.Message message : matches) {
            if ((offsetId == 0 || message.id < offsetId) && (maxId == 0 || message.id < maxId) && message.id > minId) {
                bounded.add(message);
            }
        }
        int max = limit > 0 ? limit : 100;
        TLRPC.messages_Messages res = bounded.size() > max ? new TLRPC.TL_messages_messagesSlice() : new TLRPC.TL_messages_messages();
        res.count = bounded.size();
        HashMap<Long, Boolean> named = new HashMap<>();
        for (TLRPC.Message message : bounded.subList(0, Math.min(max, bounded.size()))) {
            res.messages.add(message);
            for (TLRPC.Peer peer : new TLRPC.Peer[]{message.from_id, message.peer_id}) {
                long id = MessageObject.getPeerId(peer);
                if (peer == null || id == 0 || named.put(id, true) != null) {
                    continue;
                }
                if (id > 0) {
                    TLRPC.User user = findUser(account, id);
                    if (user != null) {
                        res.users.add(user);
                    }
                } else {
                    TLRPC.Chat chat = findChat(account, -id);
                    if (chat != null) {
                        res.chats.add(chat);
                    }
                }
            }
        }
        return res;
    }

    private TLObject history(int account, TLRPC.TL_messages_getHistory req) {
        long dialogId = dialogIdOf(req.peer, account);
        if (dialogId == 0) {
            return new TLRPC.TL_error(400, "PEER_ID_INVALID");
        }
        return page(account, messagesOf(account, dialogId), req.offset_id, req.max_id, req.min_id, req.limit);
    }

    /** Whether the message answers, directly or through other replies, the thread's top message. */
    private static boolean inThread(TLRPC.Message message, int topId, HashMap<Integer, TLRPC.Message> byId) {
        TLRPC.Message m = message;
        for (int depth = 0; m != null && depth < 1000; depth++) {
            if (m.reply_to_msg_id == topId) {
                return true;
            }
            m = m.reply_to_msg_id == 0 ? null : byId.get(m.reply_to_msg_id);
        }
        return false;
    }

    private ArrayList<TLRPC.Message> thread(ArrayList<TLRPC.Message> all, int topId) {
        HashMap<Integer, TLRPC.Message> byId = new HashMap<>();
        for (TLRPC.Message message : all) {
            byId.put(message.id, message);
        }
        ArrayList<TLRPC.Message> result = new ArrayList<>();
        for (TLRPC.Message message : all) {
            if (inThread(message, topId, byId)) {
                result.add(message);
            }
        }
        return result;
    }

    private TLObject replies(int account, TLRPC.TL_messages_getReplies req) {
        long dialogId = dialogIdOf(req.peer, account);
        if (dialogId == 0) {
            return new TLRPC.TL_error(400, "PEER_ID_INVALID");
        }
        ArrayList<TLRPC.Message> all = messagesOf(account, dialogId);
        boolean found = false;
        for (TLRPC.Message message : all) {
            found |= message.id == req.msg_id;
        }
        if (!found) {
            return new TLRPC.TL_error(400, "MSG_ID_INVALID");
        }
        return page(account, thread(all, req.msg_id), req.offset_id, req.max_id, req.min_id, req.limit);
    }

    private TLObject search(int account, TLRPC.TL_messages_search req) {
        long dialogId = dialogIdOf(req.peer, account);
        long fromId = (req.flags & 1) != 0 ? dialogIdOf(req.from_id, account) : 0;
        ArrayList<TLRPC.Message> all = messagesOf(account, dialogId);
        if ((req.flags & 2) != 0 && req.top_msg_id != 0) {
            all = thread(all, req.top_msg_id);
        }
        String q = req.q == null ? "" : req.q.toLowerCase();
        ArrayList<TLRPC.Message> matches = new ArrayList<>();
        for (TLRPC.Message message : all) {
            long sender = MessageObject.getPeerId(message.from_id);
            if (fromId != 0 && sender != fromId) {
                continue;
            }
            if (!q.isEmpty() && (message.message == null || !message.message.toLowerCase().contains(q))) {
                continue;
            }
            if ((req.min_date != 0 && message.date < req.min_date) || (req.max_date != 0 && message.date > req.max_date)) {
                continue;
            }
            matches.add(message);
        }
        return page(account, matches, req.offset_id, req.max_id, req.min_id, req.limit);
    }

    /**
     * Copies the messages, in the order asked, into the target chat as new outgoing messages of
     * this account (the server's and the client's copy), and answers with one updateNewMessage
     * for each.
     */
    private TLObject forward(int account, TLRPC.TL_messages_forwardMessages req) {
        long from = dialogIdOf(req.from_peer, account);
        long to = dialogIdOf(req.to_peer, account);
        if (req.to_peer == null || to == 0) {
            return new TLRPC.TL_error(400, "PEER_ID_INVALID");
        }
        TLRPC.TL_updates updates = new TLRPC.TL_updates();
        ArrayList<TLRPC.Message> source = messagesOf(account, from);
        for (Integer id : req.id) {
            for (TLRPC.Message message : source) {
                if (message.id == id) {
                    TLRPC.TL_message copy = new TLRPC.TL_message();
                    copy.id = SendMessagesHelper.nextMessageId();
                    copy.dialog_id = to;
                    copy.peer_id = peerOf(account, to);
                    copy.from_id = peerOf(account, selfId(account));
                    copy.date = (int) (System.currentTimeMillis() / 1000);
                    copy.out = true;
                    copy.message = message.message;
                    copy.entities = message.entities;
                    copy.media = message.media;
                    putMessage(account, copy);
                    MessagesStorage.getInstance(account).putMessage(copy);
                    TLRPC.TL_updateNewMessage update = new TLRPC.TL_updateNewMessage();
                    update.message = copy;
                    updates.updates.add(update);
                }
            }
        }
        if (updates.updates.isEmpty()) {
            return new TLRPC.TL_error(400, "MESSAGE_ID_INVALID");
        }
        knowPeer(account, to);
        TLRPC.User target = to > 0 ? findUser(account, to) : null;
        TLRPC.Chat targetChat = to < 0 ? findChat(account, -to) : null;
        if (target != null) {
            updates.users.add(target);
        }
        if (targetChat != null) {
            updates.chats.add(targetChat);
        }
        return updates;
    }

    /** Drops the message (and with delete_history every message of its sender in that chat). */
    private TLObject blockFromReplies(int account, TLRPC.TL_contacts_blockFromReplies req) {
        for (TreeMap<Integer, TLRPC.Message> dialog : store(account).messages.values()) {
            TLRPC.Message message = dialog.get(req.msg_id);
            if (message == null) {
                continue;
            }
            long sender = MessageObject.getPeerId(message.from_id);
            if (req.delete_history && sender != 0) {
                dialog.values().removeIf(m -> MessageObject.getPeerId(m.from_id) == sender);
            }
            if (req.delete_message) {
                dialog.remove(req.msg_id);
            }
        }
        return new TLRPC.TL_updates();
    }

    /** The chat's admins: its owner (with the user), when another user owns it. */
    private TLObject admins(int account, TLRPC.TL_channels_getParticipants req) {
        TLRPC.TL_channels_channelParticipants res = new TLRPC.TL_channels_channelParticipants();
        Long owner = store(account).owners.get(-dialogIdOf((TLRPC.InputPeer) req.channel, account));
        if (owner != null) {
            knowPeer(account, owner);
            TLRPC.ChannelParticipant creator = new TLRPC.TL_channelParticipantCreator();
            creator.peer = peerOf(account, owner);
            res.participants.add(creator);
            res.users.add(findUser(account, owner));
        }
        res.count = res.participants.size();
        return res;
    }

    /** Puts the peer in the user's community, or in a new one that the user owns (known to both sides). */
    private TLObject addToCommunity(int account, TLRPC.TL_communities_addPeer req) {
        TLRPC.Chat community = findChat(account, req.community_id);
        if (community == null) {
            community = new TLRPC.TL_channel();
            community.id = 2000000000L + store(account).communities.size();
            community.title = req.title;
            community.megagroup = community.creator = community.community = true;
        }
        ArrayList<Long> chats = store(account).communities.computeIfAbsent(community.id, id -> new ArrayList<>());
        chats.add(req.peer_id);
        community.participants_count = chats.size();
        putChat(account, community);
        return community;
    }
}
