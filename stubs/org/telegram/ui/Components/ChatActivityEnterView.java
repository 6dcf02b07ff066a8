// Stand-in for the messenger client's ChatActivityEnterView (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui.Components;

public class ChatActivityEnterView {

    public org.telegram.ui.AccountFragment parentFragment;
    public void closeAttachMenu(boolean p0) {}
    public void openStickerPanel() {}
    public void startVoiceMessage() {}
    /** The chat input's AI writing controller (the fork's AiComposeController), once attached. */
    public Object aiWritingController;

    public Object getAiWritingController() {
        return null;
    }
    public extras.AnchorButton sendButton;
    public void focusInput() {}
    public void openQuickReplies() {}

    /** The field's text, and the last message sent from it (text, notify flag, reply ids, dialog). */
    public CharSequence fieldText;
    public CharSequence lastSentText;
    public long lastSentDialogId;

    public void setFieldText(CharSequence text) {
        fieldText = text;
    }

    /** Sends the field's message, with text when given (null sends without it). */
    public void f1(CharSequence text, boolean notify, int replyToMsgId, int topMsgId, long dialogId) {
        lastSentText = text;
        lastSentDialogId = dialogId;
        fieldText = null;
    }
}
