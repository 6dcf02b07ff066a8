package voice.transcription;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ai3.AiErrorMessages;
import app.ai3.CancelHandle;

import org.telegram.messenger.AndroidUtilities;

/**
 * Dictation dialog: shows what the dictation is doing in statusView and puts the recognized text
 * into the target field. State 0 is listening, 1 is converting, 2 shows an error message and
 * stays open until dismissed. Dismissing cancels a running request.
 */
public class VoiceInputDialog extends Dialog {
    public final EditText target;
    public final TextView statusView;
    public CancelHandle request;
    public int state;

    public VoiceInputDialog(Context context, EditText target) {
        super(context);
        this.target = target;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int pad = AndroidUtilities.dp(24);
        layout.setPadding(pad, pad, pad, pad);
        statusView = new TextView(context);
        statusView.setTextSize(16);
        statusView.setGravity(Gravity.CENTER);
        layout.addView(statusView);
        setContentView(layout);
        setState(0, null);
    }

    /** Shows the state; message replaces the state's default text when given. */
    public void setState(int state, String message) {
        this.state = state;
        String text;
        if (message != null) {
            text = message;
        } else if (state == 0) {
            text = AiErrorMessages.localize("正在听…", "Listening…");
        } else if (state == 1) {
            text = AiErrorMessages.localize("正在转文字…", "Converting to text…");
        } else {
            text = AiErrorMessages.errorMessage(null);
        }
        statusView.setText(text);
    }

    @Override
    public void dismiss() {
        if (request != null) {
            request.cancel();
            request = null;
        }
        super.dismiss();
    }

    /** Inserts the text at the cursor of the target field (replacing a selection) and closes. */
    public static void insertText(VoiceInputDialog dialog, String text) {
        dialog.request = null;
        EditText field = dialog.target;
        if (field != null && text != null && !text.isEmpty()) {
            Editable editable = field.getText();
            int start = Math.max(0, Math.min(field.getSelectionStart(), field.getSelectionEnd()));
            int end = Math.max(0, Math.max(field.getSelectionStart(), field.getSelectionEnd()));
            if (start > editable.length()) {
                start = end = editable.length();
            }
            editable.replace(start, Math.min(end, editable.length()), text);
            field.setSelection(Math.min(editable.length(), start + text.length()));
        }
        dialog.dismiss();
    }
}
