/*
 * Keeps one set of keyword folders per account: folder definitions are read from private
 * preferences, turned into dialog filters that are appended to the filter list, and tracked in a
 * map from each folder's filterId to the dialog ids whose stored messages contain one of its
 * keywords. The full scan in scheduleRefresh and the per-dialog rescan in refreshFilterDialogs
 * both read messages_v2 on the storage queue through collectMatches. They apply their results on
 * the UI thread, and a result is dropped if refreshGeneration has changed since it was posted.
 * Notification handlers keep the map current as messages are replaced, deleted or received, and
 * the settings event turns the feature on or off. loadFolders does its work once per instance, and
 * saveFolders writes the list back together with the owning user id.
 */
package app.folders;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

import keywords.KeywordMatcher;
import app.ai3.LuckgramSettings;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONArray;
import org.telegram.SQLite.SQLiteCursor;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.BaseController;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.MessageObject;
import org.telegram.messenger.MessagesController;
import org.telegram.messenger.NotificationCenter;
import org.telegram.tgnet.NativeByteBuffer;
import org.telegram.tgnet.TLRPC;

public final class KeywordFolderManager extends BaseController implements NotificationCenter.NotificationCenterDelegate {
    /**
     * One lazily created instance per account index, filled by getInstance; an index of 50 or more
     * makes the array access throw.
     */
    public static final KeywordFolderManager[] INSTANCES = new KeywordFolderManager[50];

    // Dialog filter ids from this offset up belong to keyword folders.
    private static final int FILTER_ID_OFFSET = 1000000;

    // Most folders read from the preferences.
    private static final int MAX_FOLDERS = 10;

    /**
     * Only scheduleRefresh increments this, so a pending background result from an older full or
     * partial scan sees a different value on the UI thread and is discarded instead of overwriting
     * newer data.
     */
    public int refreshGeneration;

    /**
     * Set at the start of the first loadFolders call, even when the preferences are wiped or
     * parsing fails, so every later call returns at once with whatever folders holds.
     */
    public boolean initialized;

    /**
     * Compared with the current setting so that the settings handler acts only when the value
     * actually flips.
     */
    public boolean enabled;

    /**
     * Makes appendFolders start the full scan only the first time it appends a non-empty folder
     * list.
     */
    public boolean foldersAppended;
    /**
     * KeywordFolder entries, at most MAX_FOLDERS, each with a positive filterId and at least one
     * keyword.
     */
    public final ArrayList folders = new ArrayList<>();
    /**
     * Keyed by the folder's own filterId, not by the offset filter id, so toDialogFilter hands out
     * the same DialogFilter object on every call for a folder.
     */
    public final SparseArray filtersById = new SparseArray<>();
    /**
     * Folder filterId to a HashSet of dialog ids; scheduleRefresh replaces it as a whole, while
     * refreshFilterDialogs and the new-message handler add or remove single dialogs.
     */
    public final HashMap matchedDialogsByFolder = new HashMap<>();

    public KeywordFolderManager(int accountNum) {
        super(accountNum);
        enabled = LuckgramSettings.isEnabled("keyword_folders");
        // Registration runs later on the UI thread, so events posted before that runnable executes
        // are not seen by this instance.
        AndroidUtilities.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                NotificationCenter center = getNotificationCenter();
                int[] events = new int[]{
                        NotificationCenter.replaceMessagesObjects,
                        NotificationCenter.messagesDeleted,
                        NotificationCenter.didReceiveNewMessages,
                };
                int length = events.length;
                for (int i = 0; i < length; i = i + 1) {
                    center.addObserver(KeywordFolderManager.this, events[i]);
                }
                // The settings event is posted on the global center.
                NotificationCenter.getGlobalInstance().addObserver(KeywordFolderManager.this, NotificationCenter.luckgramSettingsChanged);
            }
        });
    }

    public static KeywordFolderManager getInstance(int accountNum) {
        KeywordFolderManager local = INSTANCES[accountNum];
        if (local == null) {
            synchronized (KeywordFolderManager.class) {
                local = INSTANCES[accountNum];
                if (local == null) {
                    INSTANCES[accountNum] = local = new KeywordFolderManager(accountNum);
                }
            }
        }
        return local;
    }

    /**
     * Returns true only when the dialog was not yet in that folder's set; callers OR this into a
     * changed flag that decides whether dialogFiltersUpdated is posted.
     */
    public final boolean addMatchedDialog(int filterId, long dialogId) {
        HashSet set = (HashSet) matchedDialogsByFolder.get(filterId);
        if (set == null) {
            set = new HashSet<>();
            matchedDialogsByFolder.put(filterId, set);
        }
        return set.add(dialogId);
    }

    /**
     * Every field is reset on each call, so an edited folder's name or order reaches the reused
     * filter object the next time the list is built.
     */
    public final MessagesController.DialogFilter toDialogFilter(KeywordFolder source) {
        MessagesController.DialogFilter filter = (MessagesController.DialogFilter) filtersById.get(source.filterId);
        if (filter == null) {
            filter = new MessagesController.DialogFilter();
            filtersById.put(source.filterId, filter);
        }
        // For example, folder filterId 3 gives filter id 1000003, which appendFolders later
        // recognises by its id being at least FILTER_ID_OFFSET.
        filter.id = FILTER_ID_OFFSET + source.filterId;
        filter.name = source.name;
        filter.entities = new ArrayList<>();
        filter.order = source.order;
        filter.flags = 0;
        filter.color = -1;
        filter.locked = false;
        filter.pendingUnreadCount = 0;
        filter.unreadCount = 0;
        filter.keywordFolder = source;
        return filter;
    }

    /**
     * Loads the folders on first use, then searches them linearly; returns null when no folder has
     * that filterId.
     */
    public final KeywordFolder findFolder(int filterId) {
        loadFolders();
        for (int i = 0; i < folders.size(); i = i + 1) {
            KeywordFolder current = (KeywordFolder) folders.get(i);
            if (current.filterId == filterId) {
                return current;
            }
        }
        return null;
    }

    @Override
    public final void didReceivedNotification(int id, int account, Object... args) {
        if (id == NotificationCenter.luckgramSettingsChanged) {
            // A missing or null key means the changed setting is unknown, so the feature flag is
            // read again.
            Object key = args.length > 0 ? args[0] : null;
            if (key == null || "keyword_folders".equals(key)) {
                boolean value = LuckgramSettings.isEnabled("keyword_folders");
                if (value != enabled) {
                    // Because value differs from enabled, flipping the flag makes it equal to
                    // value.
                    enabled = !enabled;
                    AndroidUtilities.runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            getNotificationCenter().postNotificationName(NotificationCenter.dialogFiltersUpdated);
                            updateSelectedFilter();
                        }
                    });
                    // A rescan is needed only on enabling; when the feature is disabled,
                    // appendFolders drops the keyword filters on the next rebuild.
                    if (enabled) {
                        scheduleRefresh();
                    }
                }
            }
        } else if (LuckgramSettings.isEnabled("keyword_folders") && initialized && !folders.isEmpty()) {
            if (id == NotificationCenter.replaceMessagesObjects) {
                // Only the one dialog named in args[0] is rescanned.
                if (args.length > 0 && args[0] instanceof Long) {
                    HashSet set = new HashSet<>();
                    set.add((Long) args[0]);
                    refreshFilterDialogs(set);
                }
            } else if (id == NotificationCenter.messagesDeleted) {
                if (args.length > 2 && args[2] instanceof Boolean && (Boolean) args[2]) {
                    return;
                }
                HashSet set = new HashSet<>();
                // A channel id is turned into its negated dialog id, so channel 777 gives dialog
                // -777. Without one, every dialog now listed in any folder is rescanned.
                long channelId = args.length > 1 && args[1] instanceof Long ? (Long) args[1] : 0L;
                if (channelId != 0L) {
                    set.add(-channelId);
                } else {
                    for (HashSet dialogIds : (Collection<HashSet>) matchedDialogsByFolder.values()) {
                        set.addAll(dialogIds);
                    }
                }
                refreshFilterDialogs(set);
            } else if (id == NotificationCenter.didReceiveNewMessages) {
                if (args.length > 2 && args[2] instanceof Boolean && (Boolean) args[2]) {
                    return;
                }
                // New messages can only add matches; for each folder, the dialog is added on its
                // first matching message and the inner loop stops there.
                if (args[0] instanceof Long && args[1] instanceof ArrayList) {
                    long dialogId = (Long) args[0];
                    ArrayList messages = (ArrayList) args[1];
                    boolean changed = false;
                    for (int i = 0; i < folders.size(); i = i + 1) {
                        KeywordFolder folder = (KeywordFolder) folders.get(i);
                        for (int j = 0; j < messages.size(); j = j + 1) {
                            MessageObject message = (MessageObject) messages.get(j);
                            // A message with no messageOwner passes null text to findMatch.
                            if (message == null || KeywordMatcher.findMatch(message.messageOwner == null ? null : message.messageOwner.message, folder.keywords) == null) {
                                continue;
                            }
                            changed = changed | addMatchedDialog(folder.filterId, dialogId);
                            break;
                        }
                    }
                    // The update is posted on the UI thread because this handler may run on
                    // another thread.
                    if (changed) {
                        AndroidUtilities.runOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                getNotificationCenter().postNotificationName(NotificationCenter.dialogFiltersUpdated);
                            }
                        });
                    }
                }
            }
        }
    }

    public final void loadFolders() {
        if (initialized) {
            return;
        }
        initialized = true;
        folders.clear();
        SharedPreferences preferences = getPreferences();
        long owner = preferences.getLong("owner", 0L);
        long currentUserId = getUserConfig().getClientUserId();
        // A stored owner that differs from the logged-in user wipes the file synchronously and
        // leaves folders empty; an owner of 0 (nothing saved yet) or a user id of 0 skips this
        // check.
        if (owner != 0L && currentUserId != 0L && owner != currentUserId) {
            preferences.edit().clear().commit();
            return;
        }
        try {
            // Entries without a positive filterId or without keywords are skipped. A parse error
            // keeps the folders read before it and only logs the exception.
            JSONArray array = new JSONArray(preferences.getString("folders", "[]"));
            for (int i = 0; i < array.length() && folders.size() < MAX_FOLDERS; i = i + 1) {
                KeywordFolder folder = KeywordFolder.fromJson(array.getJSONObject(i));
                if (folder.filterId > 0 && !folder.keywords.isEmpty()) {
                    folders.add(folder);
                }
            }
        } catch (Exception exception) {
            FileLog.e(exception);
        }
    }

    public final void appendFolders(ArrayList filters) {
        // Keyword filters from an earlier call are removed first, found either by their
        // keywordFolder link or by their offset id. Walking backwards keeps removal from skipping
        // entries, so calling this repeatedly does not duplicate filters.
        for (int i = filters.size() - 1; i >= 0; i = i - 1) {
            if (filters.get(i) != null && (((MessagesController.DialogFilter) filters.get(i)).keywordFolder != null || ((MessagesController.DialogFilter) filters.get(i)).id >= FILTER_ID_OFFSET)) {
                filters.remove(i);
            }
        }
        // When the feature is off, the list is returned with the keyword filters stripped.
        if (!LuckgramSettings.isEnabled("keyword_folders")) {
            return;
        }
        loadFolders();
        for (int i = 0; i < folders.size(); i = i + 1) {
            KeywordFolder folder = (KeywordFolder) folders.get(i);
            filters.add(toDialogFilter(folder));
        }
        // Matches are computed lazily, on the first append that actually adds folders.
        if (!foldersAppended && !folders.isEmpty()) {
            foldersAppended = true;
            scheduleRefresh();
        }
    }

    public final void updateSelectedFilter() {
        MessagesController controller = getMessagesController();
        // Only the first selected filter that belongs to a keyword folder gets onFilterUpdate.
        for (int i = 0; i < controller.selectedDialogFilter.length; i = i + 1) {
            MessagesController.DialogFilter selected = controller.selectedDialogFilter[i];
            if (selected != null && selected.keywordFolder != null) {
                controller.onFilterUpdate(selected);
                return;
            }
        }
    }

    public final SharedPreferences getPreferences() {
        // A separate file per account, for example account 2 uses luckgram_keyword_folders_2.
        return ApplicationLoader.applicationContext.getSharedPreferences("luckgram_keyword_folders_" + currentAccount, Context.MODE_PRIVATE);
    }

    /**
     * Rescans only the given dialogs without incrementing refreshGeneration, so the result is
     * dropped if a full scan starts before it lands.
     */
    public final void refreshFilterDialogs(final HashSet dialogIds) {
        if (dialogIds.isEmpty())                        {
            return;
        }
        final int generation = refreshGeneration;
        // The folders are copied so that the storage thread works on a fixed list even if folders
        // changes meanwhile.
        final ArrayList folderSnapshot = new ArrayList<>();
        for (int i = 0; i < folders.size(); i = i + 1) {
            KeywordFolder folder = (KeywordFolder) folders.get(i);
            folderSnapshot.add(folder.copy());
        }
        final ArrayList dialogIdSnapshot = new ArrayList<>(dialogIds);
        getMessagesStorage().getStorageQueue().postRunnable(new Runnable() {
            @Override
            public void run() {
                final HashMap result = new HashMap<>();
                for (int i = 0; i < dialogIdSnapshot.size(); i = i + 1) {
                    // One query per dialog, each limited to that dialog's uid.
                    collectMatches("SELECT uid, data FROM messages_v2 WHERE uid = ?", new Object[]{dialogIdSnapshot.get(i)}, folderSnapshot, result);
                }
                AndroidUtilities.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        if (generation != refreshGeneration) {
                            return;
                        }
                        boolean changed = false;
                        for (int i = 0; i < folderSnapshot.size(); i = i + 1) {
                            int filterId = ((KeywordFolder) folderSnapshot.get(i)).filterId;
                            // For each snapshot folder and each rescanned dialog, the dialog is
                            // added when the scan matched it and removed from the folder's set
                            // otherwise.
                            HashSet matched = (HashSet) result.get(filterId);
                            for (int j = 0; j < dialogIdSnapshot.size(); j = j + 1) {
                                long dialogId = (Long) dialogIdSnapshot.get(j);
                                if (matched != null && matched.contains(dialogId)) {
                                    changed = changed | addMatchedDialog(filterId, dialogId);
                                } else {
                                    HashSet set = (HashSet) matchedDialogsByFolder.get(filterId);
                                    if (set != null && set.remove(dialogId)) {
                                        changed = true;
                                    }
                                }
                            }
                        }
                        if (changed) {
                            getNotificationCenter().postNotificationName(NotificationCenter.dialogFiltersUpdated);
                            updateSelectedFilter();
                        }
                    }
                });
            }
        });
    }

    /**
     * Scans every stored message, then replaces the whole match map, so matches for dialogs
     * without stored messages disappear.
     */
    public final void scheduleRefresh() {
        loadFolders();
        if (folders.isEmpty() || !LuckgramSettings.isEnabled("keyword_folders")) {
            return;
        }
        // Incrementing here invalidates every scan still pending, partial or full.
        final int generation = ++refreshGeneration;
        final ArrayList folderSnapshot = new ArrayList<>();
        for (int i = 0; i < folders.size(); i = i + 1) {
            KeywordFolder folder = (KeywordFolder) folders.get(i);
            folderSnapshot.add(folder.copy());
        }
        getUserConfig().getClientUserId();
        getMessagesStorage().getStorageQueue().postRunnable(new Runnable() {
            @Override
            public void run() {
                final HashMap result = new HashMap<>();
                collectMatches("SELECT uid, data FROM messages_v2", new Object[0], folderSnapshot, result);
                AndroidUtilities.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        if (generation != refreshGeneration) {
                            return;
                        }
                        // The map is swapped only after the generation check, so a stale scan
                        // never replaces newer results.
                        matchedDialogsByFolder.clear();
                        matchedDialogsByFolder.putAll(result);
                        getNotificationCenter().postNotificationName(NotificationCenter.dialogFiltersUpdated);
                        updateSelectedFilter();
                    }
                });
            }
        });
    }

    // Adds to result, per folder id, the dialogs whose stored messages match the folder's keywords.
    private void collectMatches(String query, Object[] args, ArrayList folderSnapshot, HashMap result) {
        SQLiteCursor cursor = null;
        try {
            // Column 0 holds the dialog uid and column 1 the serialized message.
            cursor = getMessagesStorage().getDatabase().queryFinalized(query, args);
            while (cursor.next()) {
                long dialogId = cursor.longValue(0);
                NativeByteBuffer data = cursor.byteBufferValue(1);
                if (data == null) {
                    continue;
                }
                // The leading int32 is the constructor id passed to TLdeserialize; the buffer is
                // returned with reuse right after, and rows that fail to deserialize are skipped.
                TLRPC.Message message = TLRPC.Message.TLdeserialize(data, data.readInt32(false), false);
                data.reuse();
                if (message == null) {
                    continue;
                }
                // One message can add its dialog to several folders.
                for (int i = 0; i < folderSnapshot.size(); i = i + 1) {
                    KeywordFolder folder = (KeywordFolder) folderSnapshot.get(i);
                    if (KeywordMatcher.findMatch(message.message, folder.keywords) != null) {
                        HashSet dialogIds = (HashSet) result.get(folder.filterId);
                        if (dialogIds == null) {
                            dialogIds = new HashSet<>();
                            result.put(folder.filterId, dialogIds);
                        }
                        dialogIds.add(dialogId);
                    }
                }
            }
        } catch (Exception exception) {
            FileLog.e(exception);
        } finally {
            if (cursor != null) {
                cursor.dispose();
            }
        }
    }

    /**
     * The owner id is stored alongside the folders so that loadFolders can detect preferences left
     * by another user; apply writes them in the background.
     */
    public final void saveFolders() {
        try {
            JSONArray array = new JSONArray();
            for (int i = 0; i < folders.size(); i = i + 1) {
                array.put(((KeywordFolder) folders.get(i)).toJson());
            }
            getPreferences().edit().putLong("owner", getUserConfig().getClientUserId()).putString("folders", array.toString()).apply();
        } catch (Exception exception) {
            FileLog.e(exception);
        }
    }
}
