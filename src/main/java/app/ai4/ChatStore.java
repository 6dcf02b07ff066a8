/*
 * Holds each account's conversations in memory and loads them lazily from one JSON file per
 * account. Every public entry point calls load first, so the file is read at most once per store.
 * Changes go through scheduleSave or deleteConversation. Each cancels any pending task in
 * pendingSave, posts a new one 300 ms later on the UI thread, then calls notifyListeners so each
 * registered history screen reloads. Attachment cleanup runs on the shared queue, not on the
 * caller's thread.
 */
package app.ai4;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.UUID;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.DispatchQueue;
import org.telegram.messenger.FileLog;
import org.telegram.ui.Components.voip.f2_2;
import org.telegram.ui.Components.wc_2;

public final class ChatStore {
    /**
     * A single static queue shared by all account stores; deleteConversation posts attachment
     * cleanup to it.
     */
    public static final DispatchQueue queue = new DispatchQueue("luckgramAiStore");

    /** Per-account stores, created lazily. */
    public static final ChatStore[] instances =
            new ChatStore[50];

    public final int accountId;
    public final ArrayList<Conversation> conversations = new ArrayList<>();
    public final ArrayList<FeedImage> listeners = new ArrayList<>();

    public boolean loaded;

    /**
     * Pending debounced save task; cancelled when a newer save is scheduled.
     */
    public f2_2 pendingSave;

    public ChatStore(int accountId) {
        this.accountId = accountId;
    }

    // Loads the account's conversations from disk once.
    public void load() {
        if (loaded) {
            return;
        }
        // The flag is set before reading, so a missing, unreadable or malformed file is not
        // retried on later calls. The store keeps whatever was parsed before any failure.
        loaded = true;
        File file = fileFor(accountId);
        if (!file.exists()) {
            return;
        }
        try (FileInputStream stream = new FileInputStream(file)) {
            // The buffer is sized from the file length. The loop repeats because read may return
            // fewer bytes than asked, and it stops early at end of stream, so only offset bytes
            // are decoded.
            byte[] bytes = new byte[(int) file.length()];
            int offset = 0;
            while (offset < bytes.length) {
                int read = stream.read(bytes, offset, bytes.length - offset);
                if (read < 0) {
                    break;
                }
                offset += read;
            }
            org.json.JSONArray array = new org.json.JSONObject(
                    new String(bytes, 0, offset, StandardCharsets.UTF_8))
                    .optJSONArray("conversations");
            if (array != null) {
                // Entries that are not JSON objects are skipped. An exception from a later entry
                // ends the loop, but conversations added before it stay.
                for (int i = 0; i < array.length(); i++) {
                    org.json.JSONObject item = array.optJSONObject(i);
                    if (item != null) {
                        conversations.add(Conversation.fromJson(item));
                    }
                }
            }
        } catch (Exception e) {
            FileLog.e(e);
        }
    }

    /**
     * Returns the conversation bound to a key, creating it when needed.
     *
     * <p>Existing conversations keep their messages and title; only the task and
     * role prompt are refreshed.</p>
     */
    public Conversation findOrCreate(String key, String task, String systemPrompt, String title) {
        load();
        for (Conversation conversation : conversations) {
            // key.equals throws on a null key; a null task likewise throws at the task comparison
            // below.
            if (key.equals(conversation.key)) {
                boolean changed = false;
                if (!task.equals(conversation.task)) {
                    conversation.task = task;
                    changed = true;
                }
                // A null systemPrompt keeps the stored prompt instead of clearing it, and the
                // title of an existing conversation is never changed.
                if (systemPrompt != null && !systemPrompt.equals(conversation.system)) {
                    conversation.system = systemPrompt;
                    changed = true;
                }
                if (changed) {
                    scheduleSave(conversation);
                }
                return conversation;
            }
        }
        // The key is set after createConversation has already added the conversation to the list.
        Conversation conversation = createConversation(task, systemPrompt, title);
        conversation.key = key;
        return conversation;
    }

    /**
     * Deletes a conversation and its message-attachment directory.
     *
     * <p>Attachment cleanup runs on the store queue; the list removal happens
     * immediately and listeners are notified.</p>
     */
    public void deleteConversation(String id) {
        load();
        for (int i = 0; i < conversations.size(); i++) {
            // Only the first conversation with a matching id is removed. The cleanup and the
            // reschedule below still run when no id matched.
            if (conversations.get(i).id.equals(id)) {
                conversations.remove(i);
                break;
            }
        }
        // Example: account 3 and id "abc" give luckgram_ai/3_files/abc under the app files
        // directory.
        File attachments = new File(new File(
                ApplicationLoader.getFilesDirFixed(), "luckgram_ai"),
                accountId + "_files" + File.separator + id);
        // The delete runs on the queue, so the directory may still exist when this method returns.
        queue.postRunnable(new CleanupTask(0, attachments));
        if (pendingSave != null) {
            AndroidUtilities.cancelRunOnUIThread(pendingSave);
        }
        // Same cancel-and-repost as scheduleSave, but no conversation's updated time is touched.
        AndroidUtilities.runOnUIThread(pendingSave = new f2_2(this, 14), 300);
        notifyListeners();
    }

    /** Deletes a file or a directory tree. */
    public static void deleteRecursive(File file) {
        // listFiles returns null for a plain or missing file, which ends the recursion. Children
        // go first because a directory must be empty before delete can succeed; failed deletes are
        // ignored.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursive(child);
            }
        }
        file.delete();
    }

    /**
     * Creates a fresh conversation with the given role prompt and adds it to the list.
     */
    public Conversation createConversation(String task, String systemPrompt, String title) {
        load();
        Conversation conversation = new Conversation();
        conversation.id = UUID.randomUUID().toString();
        conversation.task = task;
        conversation.system = systemPrompt;
        conversation.title = title;
        // updated starts equal to created, which is also what fromJson assumes when updated is
        // absent.
        conversation.created = System.currentTimeMillis();
        conversation.updated = conversation.created;
        conversations.add(conversation);
        return conversation;
    }

    public static File fileFor(int account) {
        File dir = new File(ApplicationLoader.getFilesDirFixed(), "luckgram_ai");
        // mkdirs runs on every call, so the directory exists before the caller opens the file.
        // Example: account 2 gives luckgram_ai/2.json.
        dir.mkdirs();
        return new File(dir, account + ".json");
    }

    // Reloads every registered history list.
    public void notifyListeners() {
        // Iterating a copy lets a listener add or remove itself while it reloads. Every listener
        // must be a HistoryFragment, or the cast throws.
        ArrayList<FeedImage> snapshot = new ArrayList<>(listeners);
        for (FeedImage listener : snapshot) {
            ((HistoryFragment) listener).reloadList();
        }
    }

    /** Touches the conversation and schedules a delayed save. */
    public void scheduleSave(Conversation conversation) {
        if (conversation != null) {
            conversation.updated = System.currentTimeMillis();
        }
        if (pendingSave != null) {
            AndroidUtilities.cancelRunOnUIThread(pendingSave);
        }
        // Cancelling the previous task first collapses bursts: several calls within 300 ms leave
        // only the last posted task, which runs 300 ms after the final call.
        AndroidUtilities.runOnUIThread(pendingSave = new f2_2(this, 14), 300);
        notifyListeners();
    }

    public static ChatStore getInstance(int account) {
        if (instances[account] == null) {
            instances[account] = new ChatStore(account);
        }
        return instances[account];
    }

    /**
     * Returns the conversations that have messages, sorted.
     */
    public ArrayList<Conversation> getRecentConversations() {
        load();
        ArrayList<Conversation> sorted = new ArrayList<>();
        for (Conversation conversation : conversations) {
            // Conversations with no messages, such as one just made by findOrCreate, are left out
            // of the history.
            if (!conversation.messages.isEmpty()) {
                sorted.add(conversation);
            }
        }
        Collections.sort(sorted, new wc_2(25));
        return sorted;
    }

}
