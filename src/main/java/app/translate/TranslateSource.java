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
public final class TranslateSource implements PromptSender, Visible, InputHandler, org.telegram.ui.ActionBar.d2_2 {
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
        return LuckgramSettings.isEnabled("ai_image");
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

    @Override
    public void l(org.telegram.ui.ActionBar.AlertDialog dialog, int which) {
        if (kind == 12) {
            app.update.UpdateManager.reset();
        }
    }
}
