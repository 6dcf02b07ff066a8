package callbacks;

import java.io.File;
import java.io.FileOutputStream;

import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.FileLog;

import ai.image.AiImageUtils;
import app.ai3.AiResultCallback;
import app.ai3.HttpRequestData;
import app.ai3.LuckgramAiError;
import app.ai4.AiChatFragment;
import app.ai4.ChatMessage;
import app.ai4.ChatStore;
import app.ai4.Conversation;

/**
 * Result of an AI image request for one chat message: the image is saved under
 * files/luckgram_ai/{account}_files/{conversation}/ and the message's state becomes "done" with
 * the file path, or "error" with the error code.
 */
public final class ImageCallback implements AiResultCallback {
    public final int accountId;
    public final String conversationId;
    public final ChatMessage message;
    public final AiChatFragment chat;

    public ImageCallback(int accountId, String conversationId, ChatMessage message, AiChatFragment chat) {
        this.accountId = accountId;
        this.conversationId = conversationId;
        this.message = message;
        this.chat = chat;
    }

    @Override
    public void onResult(Object result) {
        HttpRequestData image = (HttpRequestData) result;
        // The image result carries the mime type in its url field.
        String mime = image.url == null ? "image/png" : image.url;
        String ext = mime.contains("jpeg") || mime.contains("jpg") ? ".jpg" : mime.contains("webp") ? ".webp" : ".png";
        File dir = new File(new File(ApplicationLoader.getFilesDirFixed(), "luckgram_ai"),
                accountId + "_files" + File.separator + conversationId);
        dir.mkdirs();
        File file = new File(dir, message.id + ext);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(image.body);
        } catch (Exception e) {
            FileLog.e(e);
            AiImageUtils.updateState(message, "error", null, "save_failed");
            changed();
            return;
        }
        AiImageUtils.updateState(message, "done", file.getAbsolutePath(), null);
        changed();
    }

    @Override
    public void onError2(LuckgramAiError error) {
        AiImageUtils.updateState(message, "error", null, error == null ? "unknown" : error.code);
        changed();
    }

    /** Redraws the card when its conversation is still shown, and saves the conversation. */
    public void changed() {
        if (chat.conversation != null && conversationId.equals(chat.conversation.id)) {
            chat.onMessageChanged(message);
            return;
        }
        ChatStore store = ChatStore.getInstance(accountId);
        for (Conversation conversation : store.conversations) {
            if (conversation.id.equals(conversationId)) {
                store.scheduleSave(conversation);
                return;
            }
        }
    }
}
