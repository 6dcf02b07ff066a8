// Stand-in for the messenger client's MessagesController (outside code): per account, the users,
// chats and chat folders (dialog filters) in memory. DialogFilter carries the fork's patch
// `keywordFolder` (a keyword folder shown as a chat folder).
package org.telegram.messenger;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import app.folders.KeywordFolder;

import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;

public class MessagesController extends BaseController {
    public static final MessagesController[] instances = new MessagesController[50];

    public static class DialogFilter {
        public int id;
        public String name;
        public ArrayList<Object> entities = new ArrayList<>();
        public int order;
        public int flags;
        public int color;
        public boolean locked;
        public int pendingUnreadCount;
        public int unreadCount;
        public ArrayList<Long> alwaysShow = new ArrayList<>();
        public ArrayList<Long> neverShow = new ArrayList<>();
        /** Fork patch: the keyword folder this filter shows, or null for a messenger folder. */
        public KeywordFolder keywordFolder;

        /** The "All chats" folder. */
        public boolean isDefault() {
            return id == 0;
        }

        public boolean isKeywordFolder() {
            return keywordFolder != null;
        }
    }

    /** Resolves a public username to a peer id (0 when unknown). */
    public class UserNameResolver {
        public void resolve(String username, Utilities.Callback<Long> callback) {
            Long found = 0L;
            for (TLRPC.User user : users.values()) {
                if (username != null && username.equalsIgnoreCase(user.username)) {
                    found = user.id;
                }
            }
            for (TLRPC.Chat chat : chats.values()) {
                if (username != null && username.equalsIgnoreCase(chat.username)) {
                    found = -chat.id;
                }
            }
            callback.run(found);
        }
    }

    private final ConcurrentHashMap<Long, TLRPC.User> users = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<Long, TLRPC.Chat> chats = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<Long, TLObject> chatFulls = new ConcurrentHashMap<>();
    private final UserNameResolver userNameResolver = new UserNameResolver();

    public ArrayList<DialogFilter> dialogFilters = new ArrayList<>();
    public SparseArray<DialogFilter> dialogFiltersById = new SparseArray<>();
    public DialogFilter[] selectedDialogFilter = new DialogFilter[2];
    public boolean dialogFiltersLoaded = true;
    public int dialogFiltersLimitDefault = 10;
    public int dialogFiltersLimitPremium = 30;
    /** Round video size (pixels) and bitrate (kbit/s) from the server's app config. */
    public int zendeVexSize = 384;
    public int zendeVexBitrate = 1000;
    public boolean ignoreSetOnline;

    public MessagesController(int account) {
        super(account);
    }

    public static synchronized MessagesController getInstance(int account) {
        MessagesController instance = instances[account];
        if (instance == null) {
            instances[account] = instance = new MessagesController(account);
        }
        return instance;
    }

    /** The app-wide "mainconfig" preferences. */
    public static SharedPreferences getGlobalMainSettings() {
        return ApplicationLoader.applicationContext.getSharedPreferences("mainconfig", Context.MODE_PRIVATE);
    }

    public static SharedPreferences getNotificationsSettings(int account) {
        return ApplicationLoader.applicationContext.getSharedPreferences("Notifications" + (account == 0 ? "" : account), Context.MODE_PRIVATE);
    }

    public TLRPC.User getUser(Long id) {
        return id == null ? null : users.get(id);
    }

    public TLRPC.Chat getChat(Long id) {
        return id == null ? null : chats.get(id);
    }

    /** The user's community (the first known), or null when the user has none. */
    public TLRPC.Chat getCommunity() {
        for (TLRPC.Chat chat : chats.values()) {
            if (chat.community && chat.creator) {
                return chat;
            }
        }
        return null;
    }

    public TLRPC.ChatFull getChatFull(long chatId) {
        TLObject full = chatFulls.get(chatId);
        return full instanceof TLRPC.ChatFull ? (TLRPC.ChatFull) full : null;
    }

    public TLRPC.InputUser getInputUser(long userId) {
        TLRPC.User user = getUser(userId);
        if (user == null) {
            return null;
        }
        TLRPC.InputUser inputUser = new TLRPC.TL_inputUser();
        inputUser.user_id = userId;
        inputUser.access_hash = user.access_hash;
        return inputUser;
    }

    public boolean putUser(TLRPC.User user, boolean fromCache) {
        if (user == null) {
            return false;
        }
        users.put(user.id, user);
        return true;
    }

    public void putUsers(java.util.ArrayList<TLRPC.User> list, boolean fromCache) {
        if (list != null) {
            for (TLRPC.User user : list) {
                putUser(user, fromCache);
            }
        }
    }

    public void putChats(java.util.ArrayList<TLRPC.Chat> list, boolean fromCache) {
        if (list != null) {
            for (TLRPC.Chat chat : list) {
                putChat(chat, fromCache);
            }
        }
    }

    public void putChat(TLRPC.Chat chat, boolean fromCache) {
        if (chat != null) {
            chats.put(chat.id, chat);
        }
    }

    /** The peer of a dialog id: a user for positive ids, otherwise a channel (or a chat if known as one). */
    public TLRPC.Peer getPeer(long dialogId) {
        TLRPC.Peer peer;
        if (dialogId >= 0) {
            peer = new TLRPC.TL_peerUser();
            peer.user_id = dialogId;
        } else {
            TLRPC.Chat chat = getChat(-dialogId);
            if (chat != null && !ChatObject.isChannel(chat)) {
                peer = new TLRPC.TL_peerChat();
                peer.chat_id = -dialogId;
            } else {
                peer = new TLRPC.TL_peerChannel();
                peer.channel_id = -dialogId;
            }
        }
        return peer;
    }

    public TLRPC.InputPeer getInputPeer(TLRPC.Peer peer) {
        return getInputPeer(MessageObject.getPeerId(peer));
    }

    public TLRPC.InputPeer getInputPeer(long dialogId) {
        TLRPC.InputPeer peer;
        if (dialogId == getUserConfig().getClientUserId()) {
            peer = new TLRPC.TL_inputPeerSelf();
            peer.user_id = dialogId;
        } else if (dialogId > 0) {
            TLRPC.User user = getUser(dialogId);
            if (user == null) {
                return null;
            }
            peer = new TLRPC.TL_inputPeerUser();
            peer.user_id = dialogId;
            peer.access_hash = user.access_hash;
        } else {
            TLRPC.Chat chat = getChat(-dialogId);
            if (chat == null) {
                return null;
            }
            if (chat.megagroup || chat.broadcast) {
                peer = new TLRPC.TL_inputPeerChannel();
                peer.channel_id = -dialogId;
                peer.access_hash = chat.access_hash;
            } else {
                peer = new TLRPC.TL_inputPeerChat();
                peer.chat_id = -dialogId;
            }
        }
        return peer;
    }

    public ArrayList<DialogFilter> getDialogFilters() {
        return dialogFilters;
    }

    /** Full-user loads asked for (user id, class guid); the stand-in keeps the user as it is. */
    public final java.util.ArrayList<Long> fullUserLoads = new java.util.ArrayList<>();

    public void loadFullUser(TLRPC.User user, int classGuid, boolean force) {
        if (user != null) {
            fullUserLoads.add(user.id);
        }
    }

    /** Full-chat loads asked for (chat ids); the stand-in keeps the chat as it is. */
    public final java.util.ArrayList<Long> fullChatLoads = new java.util.ArrayList<>();

    public void loadFullChat(long chatId, int classGuid, boolean force) {
        fullChatLoads.add(chatId);
    }

    /** Applies an updates batch: its users and chats are put into the cache. */
    public void processUpdates(TLRPC.Updates updates, boolean fromQueue) {
        for (TLRPC.User user : updates.users) {
            putUsers(new java.util.ArrayList<>(java.util.Collections.singletonList(user)), false);
        }
        for (TLRPC.Chat chat : updates.chats) {
            putChat(chat, false);
        }
    }

    public String linkPrefix = "t.me";
    /** Pin changes asked for: [chat or user id, message id (0 = all), pinned 1/0]. */
    public final java.util.ArrayList<long[]> pinChanges = new java.util.ArrayList<>();

    public void pinMessage(TLRPC.Chat chat, TLRPC.User user, int id, boolean unpin, boolean oneSide, boolean notify) {
        pinChanges.add(new long[]{chat != null ? -chat.id : user != null ? user.id : 0, id, unpin ? 0 : 1});
    }

    public void unpinAllMessages(TLRPC.Chat chat, TLRPC.User user) {
        pinChanges.add(new long[]{chat != null ? -chat.id : user != null ? user.id : 0, 0, 0});
    }

    /** Profile photos of a dialog, newest first. */
    public static class DialogPhotos {
        public final java.util.ArrayList<TLRPC.Photo> photos = new java.util.ArrayList<>();

        public void addPhotoAtStart(TLRPC.Photo photo) {
            photos.add(0, photo);
        }
    }

    private final java.util.HashMap<Long, DialogPhotos> dialogPhotos = new java.util.HashMap<>();
    private final java.util.HashMap<Long, TLRPC.UserFull> fullUsers = new java.util.HashMap<>();

    public DialogPhotos getDialogPhotos(long dialogId) {
        DialogPhotos photos = dialogPhotos.get(dialogId);
        if (photos == null) {
            dialogPhotos.put(dialogId, photos = new DialogPhotos());
        }
        return photos;
    }

    /** The user's full info; an empty one is made for a user not seen before. */
    public TLRPC.UserFull getUserFull(long userId) {
        TLRPC.UserFull full = fullUsers.get(userId);
        if (full == null) {
            full = new TLRPC.UserFull();
            full.id = userId;
            fullUsers.put(userId, full);
        }
        return full;
    }

    public void removeFilter(DialogFilter filter) {
        dialogFilters.remove(filter);
        dialogFiltersById.remove(filter.id);
        getNotificationCenter().postNotificationName(NotificationCenter.dialogFiltersUpdated);
    }

    /** Rebuilds the dialog list of a folder; the stand-in only announces the change. */
    public void onFilterUpdate(DialogFilter filter) {
        getNotificationCenter().postNotificationName(NotificationCenter.dialogFiltersUpdated);
    }

    public void deleteDialog(long dialogId, int mode) {
        getNotificationCenter().postNotificationName(NotificationCenter.dialogsNeedReload);
    }

    /** The username last opened with openByUserName, for runs and tests. */
    public static volatile String lastOpenedUserName;

    /** Opens the chat with a public username; the stand-in resolves it and records the request. */
    public void openByUserName(String username, org.telegram.ui.ActionBar.BaseFragment fragment, int type) {
        lastOpenedUserName = username;
        if (username != null) {
            userNameResolver.resolve(username, id -> { });
        }
    }

    public UserNameResolver getUserNameResolver() {
        return userNameResolver;
    }

    public boolean isFrozen() { return false; }
    public stories.StoriesController getStoriesController() { return null; }

    /** Username of the bot the weather lookup asks. */
    public String weatherSearchUsername = "weather";

    /** A user by username (case ignored), or null. */
    public TLRPC.User getUser(String username) {
        if (username == null) {
            return null;
        }
        for (TLRPC.User user : users.values()) {
            if (username.equalsIgnoreCase(user.username)) {
                return user;
            }
        }
        return null;
    }

    /** Hosts the in-app browser may open without asking (true) or must ask for again (false). */
    public final java.util.HashSet<String> webBrowserExceptions = new java.util.HashSet<>();

    public void addWebBrowserException(String host, boolean add) {
        if (add) {
            webBrowserExceptions.add(host);
        } else {
            webBrowserExceptions.remove(host);
        }
    }

    private CacheByChatsController cacheByChatsController;

    public CacheByChatsController getCacheByChatsController() {
        if (cacheByChatsController == null) {
            cacheByChatsController = new CacheByChatsController(currentAccount);
        }
        return cacheByChatsController;
    }

    /** Where a frozen account can appeal. */
    public String freezeAppealUrl = "https://t.me/spambot";

    /** Takes the updates of the given class out of the batch and returns them. */
    public static java.util.ArrayList<Object> findUpdatesAndRemove(TLRPC.Updates updates, Class<?> type) {
        java.util.ArrayList<Object> found = new java.util.ArrayList<>();
        if (updates == null) {
            return found;
        }
        for (java.util.Iterator<Object> it = updates.updates.iterator(); it.hasNext(); ) {
            Object update = it.next();
            if (type.isInstance(update)) {
                found.add(update);
                it.remove();
            }
        }
        return found;
    }

    /** How many members a chat may have for read marks to be asked for. */
    public int chatReadMarkSizeThreshold = 100;

    public static TLRPC.InputPeer getInputPeer(TLRPC.Chat chat) {
        TLRPC.InputPeer peer;
        if (chat.megagroup || chat.broadcast) {
            peer = new TLRPC.TL_inputPeerChannel();
            peer.channel_id = chat.id;
            peer.access_hash = chat.access_hash;
        } else {
            peer = new TLRPC.TL_inputPeerChat();
            peer.chat_id = chat.id;
        }
        return peer;
    }

    /** The channel as an input peer of the server stand-in. */
    public TLRPC.InputPeer getInputChannel(long channelId) {
        return getInputPeer(-channelId);
    }

    /** Server config: whether rich article styles (headings, pullquote, footer) are open to everyone. */
    public boolean richEditorEnabled;

    public boolean richEditorAllowed() {
        return richEditorEnabled;
    }
}
