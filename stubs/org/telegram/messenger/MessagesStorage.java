// Stand-in for the messenger client's MessagesStorage (outside code): the account's local cache.
// Holds an in-memory database (messages_v2, dialogs), the users and chats put into it, and the
// storage queue that reads run on.
package org.telegram.messenger;

import java.util.concurrent.ConcurrentHashMap;

import org.telegram.SQLite.SQLiteDatabase;
import org.telegram.SQLite.SQLitePreparedStatement;
import org.telegram.tgnet.NativeByteBuffer;
import org.telegram.tgnet.TLRPC;

public class MessagesStorage extends BaseController {
    public static final MessagesStorage[] instances = new MessagesStorage[50];

    private final DispatchQueue storageQueue;
    private SQLiteDatabase database;
    private final ConcurrentHashMap<Long, TLRPC.User> users = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<Long, TLRPC.Chat> chats = new ConcurrentHashMap<>();

    public MessagesStorage(int account) {
        super(account);
        storageQueue = new DispatchQueue("storageQueue_" + account);
    }

    public static synchronized MessagesStorage getInstance(int account) {
        MessagesStorage instance = instances[account];
        if (instance == null) {
            instances[account] = instance = new MessagesStorage(account);
        }
        return instance;
    }

    public DispatchQueue getStorageQueue() {
        return storageQueue;
    }

    public synchronized SQLiteDatabase getDatabase() {
        if (database == null) {
            database = new SQLiteDatabase();
        }
        return database;
    }

    public TLRPC.User getUserSync(long userId) {
        return users.get(userId);
    }

    public TLRPC.Chat getChatSync(long chatId) {
        return chats.get(chatId);
    }

    public void putUser(TLRPC.User user) {
        if (user != null) {
            users.put(user.id, user);
        }
    }

    public void putChat(TLRPC.Chat chat) {
        if (chat != null) {
            chats.put(chat.id, chat);
        }
    }

    /** Stores a message in messages_v2 and bumps its dialog (runs and tests fill the cache so). */
    public void putMessage(TLRPC.Message message) {
        try {
            NativeByteBuffer data = new NativeByteBuffer(256);
            message.serializeToStream(data);
            SQLitePreparedStatement state = getDatabase().executeFast("REPLACE INTO messages_v2(mid, uid, date, out, data) VALUES(?, ?, ?, ?, ?)");
            state.bindInteger(1, message.id);
            state.bindLong(2, message.dialog_id);
            state.bindInteger(3, message.date);
            state.bindInteger(4, message.out ? 1 : 0);
            state.bindByteBuffer(5, data);
            state.step();
            state = getDatabase().executeFast("REPLACE INTO dialogs(did, date) VALUES(?, ?)");
            state.bindLong(1, message.dialog_id);
            state.bindInteger(2, message.date);
            state.step();
        } catch (Exception e) {
            FileLog.e(e);
        }
    }

    /**
     * Deletes the messages fromId sent in dialogId. The stand-in's table has no sender column, so
     * it can do this where the sender is clear: in a private chat (fromId == dialogId) those are
     * the incoming messages. In groups nothing is deleted.
     */
    public void deleteUserChatHistory(long dialogId, long fromId) {
        if (dialogId != fromId) {
            return;
        }
        try {
            SQLitePreparedStatement state = getDatabase().executeFast("DELETE FROM messages_v2 WHERE uid = ? AND out = 0");
            state.bindLong(1, dialogId);
            state.step();
        } catch (Exception e) {
            FileLog.e(e);
        }
    }

    /** A dialog, or one topic of a forum dialog (topicId 0 for the whole dialog). */
    public static class TopicKey {
        public long dialogId;
        public long topicId;

        public static TopicKey of(long dialogId, long topicId) {
            TopicKey key = new TopicKey();
            key.dialogId = dialogId;
            key.topicId = topicId;
            return key;
        }
    }

    /** Participant counts of the small groups the storage holds; none are tracked here. */
    public java.util.HashMap getSmallGroupsParticipantsCount() { return new java.util.HashMap(); }

    public void putUsersAndChats(java.util.ArrayList<TLRPC.User> users, java.util.ArrayList<TLRPC.Chat> chats, boolean withTransaction, boolean useQueue) {
        if (users != null) {
            for (TLRPC.User user : users) {
                putUser(user);
            }
        }
        if (chats != null) {
            for (TLRPC.Chat chat : chats) {
                putChat(chat);
            }
        }
    }

    /** Stored full-user infos by user id. */
    public final ConcurrentHashMap<Long, TLRPC.UserFull> userInfos = new ConcurrentHashMap<>();

    public void updateUserInfo(TLRPC.UserFull info, boolean ifExist) {
        if (info != null && (!ifExist || userInfos.containsKey(info.id))) {
            userInfos.put(info.id, info);
        }
    }

    /** Main-thread step of a storage load (the client's callback for a dialog's loaded tasks). */
    public static void e0(MessagesStorage storage, long dialogId, java.util.List tasks, boolean flag, int key) {
    }
}
