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
 * stays open until dismissed. Dismissing cancels a running request. While listening, the
 * microphone's sound (16 kHz mono PCM, at most 10 s) is kept; "Done" sends it as WAV to
 * transcription, whose result EventForwarder hands back (tidied by AI when dictation_ai_tidy is on).
 */
public class VoiceInputDialog extends Dialog {
    public final EditText target;
    public final TextView statusView;
    public CancelHandle request;
    public int state;
    public final java.io.ByteArrayOutputStream pcm = new java.io.ByteArrayOutputStream();
    public volatile boolean listening;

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
        LinearLayout buttons = new LinearLayout(context);
        TextView cancel = new TextView(context);
        cancel.setText(AiErrorMessages.localize("取消", "Cancel"));
        cancel.setPadding(pad, pad / 2, pad, pad / 2);
        cancel.setOnClickListener(v -> dismiss());
        buttons.addView(cancel);
        TextView done = new TextView(context);
        done.setText(AiErrorMessages.localize("完成", "Done"));
        done.setPadding(pad, pad / 2, pad, pad / 2);
        done.setOnClickListener(v -> finishListening());
        buttons.addView(done);
        layout.addView(buttons);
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

    /** Opens the dialog for the target field and starts listening. */
    public static VoiceInputDialog start(Context context, EditText target) {
        VoiceInputDialog dialog = new VoiceInputDialog(context, target);
        dialog.show();
        dialog.listening = true;
        new Thread(() -> {
            int size = android.media.AudioRecord.getMinBufferSize(16000, android.media.AudioFormat.CHANNEL_IN_MONO, android.media.AudioFormat.ENCODING_PCM_16BIT);
            android.media.AudioRecord recorder = new android.media.AudioRecord(android.media.MediaRecorder.AudioSource.MIC, 16000,
                    android.media.AudioFormat.CHANNEL_IN_MONO, android.media.AudioFormat.ENCODING_PCM_16BIT, Math.max(size, 3200));
            byte[] buffer = new byte[3200];
            try {
                recorder.startRecording();
                while (dialog.listening && dialog.pcm.size() < 320000) {
                    int read = recorder.read(buffer, 0, buffer.length);
                    if (read <= 0) {
                        break;
                    }
                    synchronized (dialog.pcm) {
                        dialog.pcm.write(buffer, 0, read);
                    }
                }
            } catch (Exception e) {
                org.telegram.messenger.FileLog.e(e);
            } finally {
                recorder.release();
            }
        }).start();
        return dialog;
    }

    /** Stops listening and sends what was heard (as WAV) to transcription. */
    public void finishListening() {
        if (state != 0) {
            return;
        }
        listening = false;
        byte[] data;
        synchronized (pcm) {
            data = pcm.toByteArray();
        }
        setState(1, null);
        java.nio.ByteBuffer wav = java.nio.ByteBuffer.allocate(44 + data.length).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + data.length).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(16000).putInt(32000).putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(data.length).put(data);
        request = app.ai3.AiClient.getInstance().transcribeAudio(getContext(), data.length == 0 ? null : wav.array(), "audio/wav", null, new media.video.EventForwarder(this, 0));
    }

    @Override
    public void dismiss() {
        listening = false;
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
