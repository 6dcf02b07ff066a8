// Stand-in for the messenger client's chat input bar, ChatActivityEnterView (outside code). The
// commit also calls it uf_2, ChatInputView, ChatInputField and wu: one class. A text field and a
// Send button under the chat screen; Send (f1) sends the field's text to the chat through
// SendMessagesHelper and clears the field; "Hold to talk" (when the fork's wechat_voice_bar is on)
// records a voice message. The field calls (getText, length, setSelection) hand on
// to the text field. a(boolean) switches the voice-recording look, b(String) shows a short message.
// Its field a is the chat screen that holds it.
package org.telegram.ui.Components;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.telegram.messenger.SendMessagesHelper;
import org.telegram.ui.AccountFragment;

public class ChatActivityEnterView extends FrameLayout {
    /** The chat screen that holds the bar. */
    public AccountFragment a;
    public final EditText messageEditText;
    public boolean recordingUi;
    public String lastMessage;

    public ChatActivityEnterView(Context context, AccountFragment chatScreen) {
        super(context);
        this.a = chatScreen;
        if (chatScreen != null) {
            P = chatScreen.currentAccount;
            P2 = chatScreen.getDialogId();
        }
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        messageEditText = new EditText(context);
        messageEditText.setHint("Message");
        row.addView(messageEditText, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        // The "+" panel's quick-replies entry (the fork's sheet).
        TextView quickReplies = new TextView(context);
        quickReplies.setText("Replies");
        quickReplies.setPadding(16, 24, 16, 24);
        quickReplies.setOnClickListener(v -> openQuickReplies());
        row.addView(quickReplies, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        if (app.ai3.LuckgramSettings.isEnabled("wechat_voice_bar")) {
            // The fork's hold-to-talk button.
            TextView holdToTalk = new TextView(context);
            holdToTalk.setText("Hold to talk");
            holdToTalk.setPadding(24, 24, 24, 24);
            holdToTalk.setOnTouchListener(voiceBar = new app.voice.VoiceBarTouchListener(this));
            row.addView(holdToTalk, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        // The fork's buttons in the bar: ✦ opens the AI-writing menu of the chat's
        // AiComposeController (a hint when it has nothing to offer), 🎤 opens dictation.
        if (chatScreen != null) {
            aiWritingController = new app.ai.AiComposeController(chatScreen, this, P, P2);
            TextView ai = new TextView(context);
            ai.setText("✦");
            ai.setPadding(16, 24, 16, 24);
            ai.setOnClickListener(v -> {
                if (aiWritingController.isAvailable()) {
                    aiWritingController.showSuggestionsMenu(v);
                } else {
                    b("Type something, then choose AI writing");
                }
            });
            row.addView(ai);
            if (app.ai3.LuckgramSettings.isEnabled("dictation")) {
                TextView mic = new TextView(context);
                mic.setText("🎤");
                mic.setPadding(16, 24, 16, 24);
                mic.setOnClickListener(v -> voice.transcription.VoiceInputDialog.start(context, messageEditText));
                row.addView(mic);
            }
        }
        TextView send = new TextView(context);
        send.setText("Send");
        send.setPadding(24, 24, 24, 24);
        send.setOnClickListener(v -> {
            if (!translateBeforeSending()) {
                f1(null, true, 0, 0, P2);
            }
        });
        row.addView(send, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        V4 = send;
        addView(row, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows or hides the recording state of the bar. */
    public void a(boolean recording) {
        recordingUi = recording;
        messageEditText.setEnabled(!recording);
    }

    /** Shows a short message to the user. */
    public void b(String message) {
        lastMessage = message;
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public Editable getText() {
        return messageEditText.getText();
    }

    public int length() {
        return messageEditText.length();
    }

    public void setSelection(int index) {
        messageEditText.setSelection(index);
    }

    // ---- used by the quick-replies sheet (long press sends) and the media-caption menu ----

    /** The caption being edited for a media message. */
    public static class CaptionField {
        public CharSequence text;

        public CharSequence getTextToUse() {
            return text;
        }
    }

    /** Send button, the anchor for send-related popups. */
    public View V4;
    /** Account of the chat. */
    public int P;
    /** Dialog id of the chat. */
    public long P2;
    /** Theme of the bar (null: the app theme). */
    public org.telegram.ui.ActionBar.h6_2 V3;
    /** Caption field while editing a media message, else null. */
    public CaptionField D0;
    /** Container the bar's popups are shown in. */
    public android.widget.FrameLayout l1;
    /** Anchor of the caption popup. */
    public android.view.View E1;
    /** The caption is placed above the media. */
    public boolean o5;

    /** Preview entry of a message for the caption-position preview. */
    public Object k0(org.telegram.messenger.MessageObject message, boolean first) {
        return message;
    }

    public void closeAttachMenu(boolean p0) {}
    public void openStickerPanel() {}
    public void startVoiceMessage() {}
    /** The hold-to-talk button's touch handling, or null when the voice bar is off. */
    public app.voice.VoiceBarTouchListener voiceBar;

    /** Called when the chat screen closes: the voice controller stops observing the recorder. */
    public void onDestroy() {
        if (voiceBar != null && voiceBar.controller != null) {
            voiceBar.controller.destroy();
        }
    }
    /** The chat input's AI writing controller (the fork's AiComposeController), once attached. */
    public app.ai.AiComposeController aiWritingController;

    public app.ai.AiComposeController getAiWritingController() {
        return aiWritingController;
    }
    public extras.AnchorButton sendButton;
    public void focusInput() {}
    /** Opens the fork's quick-replies sheet over the chat: tap inserts into the field, long press sends. */
    public void openQuickReplies() {
        android.app.Activity activity = org.telegram.messenger.AndroidUtilities.findActivity(getContext());
        if (activity != null) {
            new app.quickreplies.QuickRepliesDialog(activity, P, V3, new df_2(this)).show();
        }
    }

    /**
     * The fork's translate before sending (on for this chat): the field's text is translated into
     * the chat's language, then sent, or first shown in a preview (send translation, send the
     * original, or edit the translation). False when it is off for this chat.
     */
    public boolean translateBeforeSending() {
        String text = messageEditText.getText().toString();
        if (TextUtils.getTrimmedLength(text) == 0 || !app.translate2.TranslationUtils.isOutgoingEnabled() || !app.translate2.TranslationUtils.isEnabled(P, P2)) {
            return false;
        }
        app.translate2.TranslationManager.translate("translate_out", text, app.translate2.TranslationUtils.getLanguage(P, P2), (translated, error) -> org.telegram.messenger.AndroidUtilities.runOnUIThread(() -> {
            if (translated == null) {
                b(app.translate2.TranslationManager.errorMessage(error));
                return;
            }
            app.send.SendPayload payload = new app.send.SendPayload();
            payload.enterView = this;
            payload.text = translated;
            payload.dialogId = P2;
            if ("1".equals(app.ai3.LuckgramSettings.getString2("translate_out_no_preview", ""))) {
                f1(translated, true, 0, 0, P2);
                return;
            }
            app.pro.ProUpgradeDialog preview = new app.pro.ProUpgradeDialog(getContext(), false);
            LinearLayout page = new LinearLayout(getContext());
            page.setOrientation(LinearLayout.VERTICAL);
            String[] labels = {text, translated, "Send translation", "Send original", "Edit translation"};
            for (int i = 0; i < labels.length; i++) {
                TextView line = new TextView(getContext());
                line.setText(labels[i]);
                line.setPadding(32, 20, 32, 20);
                if (i >= 2) {
                    line.setOnClickListener(new app.translate2.SendTranslationClickListener(preview, payload, i - 2));
                }
                page.addView(line);
            }
            preview.setCustomView(page);
            preview.show();
        }));
        return true;
    }

    /** The last message sent from the bar (text and dialog). */
    public CharSequence lastSentText;
    public long lastSentDialogId;

    public void setFieldText(CharSequence text) {
        messageEditText.setText(text);
        messageEditText.setSelection(messageEditText.length());
        messageEditText.requestFocus();
    }

    /**
     * Sends a message to the chat (dialogId, or the bar's chat when 0): text when given, else the
     * field's text; the field is cleared. Nothing is sent when the text is empty.
     */
    public void f1(CharSequence text, boolean notify, int replyToMsgId, int topMsgId, long dialogId) {
        String message = String.valueOf(text != null ? text : messageEditText.getText());
        long peer = dialogId != 0 ? dialogId : P2;
        messageEditText.setText("");
        if (TextUtils.getTrimmedLength(message) == 0 || peer == 0) {
            return;
        }
        lastSentText = message;
        lastSentDialogId = peer;
        SendMessagesHelper.getInstance(P).sendMessage(SendMessagesHelper.SendMessageParams.of(
                message, peer, null, null, null, true, null, null, null, notify, 0, 0, null, false));
    }
}
