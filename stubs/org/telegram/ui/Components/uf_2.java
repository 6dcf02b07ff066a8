// Stand-in for the messenger client's chat input bar (obfuscated uf_2, outside code): a text field
// under the chat screen. a(boolean) switches the voice-recording look on or off, b(String) shows a
// short message, D(...) is the bar's reset after a voice message was sent. Its field a is the chat
// screen that holds it.
package org.telegram.ui.Components;

import android.content.Context;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import org.telegram.ui.AccountFragment;

public class uf_2 extends FrameLayout {
    public AccountFragment a;
    public final EditText messageEditText;
    public boolean recordingUi;
    public String lastMessage;

    public uf_2(Context context, AccountFragment chatScreen) {
        super(context);
        this.a = chatScreen;
        messageEditText = new EditText(context);
        addView(messageEditText, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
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

    /** Resets the bar after a message was sent: clears the field. */
    public void D(CharSequence text, boolean clear, int a1, int a2, long a3) {
        if (clear) {
            messageEditText.setText(text == null ? "" : text);
        }
    }

    public void setFieldText(CharSequence text) {
        messageEditText.setText(text);
        messageEditText.setSelection(messageEditText.length());
        messageEditText.requestFocus();
    }

    public CharSequence getFieldText() {
        return messageEditText.getText();
    }

    // ---- used by the quick-replies sheet (long press sends) and the media-caption menu ----

    /** The caption being edited for a media message. */
    public static class CaptionField {
        public CharSequence text;

        public CharSequence getTextToUse() {
            return text;
        }
    }

    /** Send button, the anchor for send-related popups; null before it is built. */
    public android.view.View V4;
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
}
