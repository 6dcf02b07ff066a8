package org.telegram.ui.Components.voip;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.FileLog;

import app.ai4.AiChatFragment;
import app.ai4.ChatStore;
import app.ai4.Conversation;

/**
 * Merged runnable filed under a client name; {@code kind} picks the role.
 * 13: focus the AI chat input and show the keyboard (after a prefill).
 * 14: write the ChatStore's conversations to its account file (the debounced save).
 * 24, 25: load the cloud backup for the AiResultCallback target (after the link check).
 */
public final class f2_2 implements Runnable {
    public final int kind;
    public final Object target;

    public f2_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 24:
            case 25:
                fetchCloudBackup((app.ai3.AiResultCallback) target);
                return;
            case 13: {
                AiChatFragment fragment = (AiChatFragment) target;
                if (fragment.inputField != null) {
                    fragment.inputField.requestFocus();
                    AndroidUtilities.showKeyboard(fragment.inputField);
                }
                return;
            }
            case 14: {
                ChatStore store = (ChatStore) target;
                if (store.pendingSave == this) {
                    store.pendingSave = null;
                }
                final String json;
                try {
                    // Serialized here, on the thread that changes the conversations; only the
                    // write happens on the store queue.
                    JSONArray array = new JSONArray();
                    for (Conversation conversation : store.conversations) {
                        array.put(conversation.toJson());
                    }
                    json = new JSONObject().put("conversations", array).toString();
                } catch (Exception e) {
                    FileLog.e(e);
                    return;
                }
                final File file = ChatStore.fileFor(store.accountId);
                ChatStore.queue.postRunnable(() -> {
                    File tmp = new File(file.getPath() + ".tmp");
                    try (FileOutputStream out = new FileOutputStream(tmp)) {
                        out.write(json.getBytes(StandardCharsets.UTF_8));
                    } catch (Exception e) {
                        FileLog.e(e);
                        return;
                    }
                    if (!tmp.renameTo(file)) {
                        FileLog.e("luckgram ai store: rename failed");
                    }
                });
                return;
            }
        }
    }

    /**
     * Kinds 24 and 25: GET /v1/backup; callback gets a BackupInfo (note = the encrypted file in
     * base64) or null when there is none ("not_found"), on the UI thread.
     */
    static void fetchCloudBackup(app.ai3.AiResultCallback callback) {
        app.ai3.AiClient.getInstance().runInBackground("GET", "/v1/backup", null, new app.ai3.AiResultCallback() {
            @Override
            public void onResult(Object result) {
                JSONObject json = (JSONObject) result;
                String data = json.optString("data", "");
                app.backup.BackupInfo info = data.isEmpty() ? null
                        : new app.backup.BackupInfo(json.optInt("account_count", 0), data, json.optLong("created_at_ms", 0L));
                AndroidUtilities.runOnUIThread(() -> callback.onResult(info));
            }

            @Override
            public void onError2(app.ai3.LuckgramAiError error) {
                AndroidUtilities.runOnUIThread(() -> {
                    if (error != null && "not_found".equals(error.code)) {
                        callback.onResult(null);
                    } else {
                        callback.onError2(error);
                    }
                });
            }
        });
    }
}
