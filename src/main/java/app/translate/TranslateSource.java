package app.translate;

import android.text.TextUtils;

import ai.image.AiImageUtils;

import app.ai3.LuckgramSettings;
import app.ai4.AiChatFragment;
import app.ai4.ChatHost;
import app.ai4.InputHandler;
import app.ai4.PromptSender;
import app.ai4.Visible;

/**
 * Merged small actions; {@code kind} picks the role.
 * 7: the AI chat's "Draw" chip. 8: its visibility (setting ai_image). 9: the /image and 画
 * command. 10/11: the image card's Save / Send-to action tags (only the kind is read).
 * 12: Cancel of the update download dialog: stops the download.
 */
public final class TranslateSource implements PromptSender, Visible, InputHandler, org.telegram.ui.ActionBar.d2_2, app.ocr.Visibility, app.ocr.FileCallback {
    public final int kind;

    public TranslateSource(int kind) {
        this.kind = kind;
    }

    /** Draw chip: draws the typed text, or prefills the /image command when the input is empty. */
    @Override
    public void sendPrompt(ChatHost host) {
        AiChatFragment chat = (AiChatFragment) host;
        String text = chat.inputField == null ? "" : chat.inputField.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            chat.setInputText("/image ");
            return;
        }
        chat.setInputText("");
        AiImageUtils.startGeneration(chat, text);
    }

    @Override
    public boolean isVisible() {
        // 14: the photo menu's "Translate image" option.
        return LuckgramSettings.isEnabled(kind == 14 ? "image_translate" : "ai_image");
    }

    /** /image PROMPT: starts a generation; an empty prompt declines the command. */
    @Override
    public boolean handle(ChatHost host, String command, String query) {
        String prompt = query == null ? "" : query.trim();
        if (prompt.isEmpty()) {
            return false;
        }
        AiImageUtils.startGeneration((AiChatFragment) host, prompt);
        return true;
    }

    /**
     * 15: "Translate image" on a photo: under a progress dialog its text is recognized, then the
     * image translation screen opens (TranslateCallback). One translation runs at a time.
     */
    @Override
    public void onFileReady(org.telegram.ui.ActionBar.BaseFragment fragment, java.io.File file, org.telegram.messenger.MessageObject messageObject) {
        android.app.Activity activity = fragment.getParentActivity();
        if (activity == null || app.velvavio.TranslateState.busy) {
            return;
        }
        app.velvavio.TranslateState.busy = true;
        org.telegram.ui.ActionBar.AlertDialog dialog = new org.telegram.ui.ActionBar.AlertDialog(activity, 3);
        dialog.show();
        long dialogId = messageObject != null ? messageObject.getDialogId() : 0;
        // No send-back context: the screen offers save and share.
        app.ocr.OcrUtils.loadCached(file, new app.velvavio.TranslateCallback(file, dialog, activity, fragment, dialogId, null));
    }

    @Override
    public void l(org.telegram.ui.ActionBar.AlertDialog dialog, int which) {
        if (kind == 12) {
            app.update.UpdateManager.reset();
        }
    }
}
