package voice.tidy;

import app.ai3.AiStreamListener;
import app.ai3.LuckgramAiError;

import voice.transcription.VoiceInputDialog;

/**
 * Result of the AI "dictation" tidy-up: the tidied text is inserted; when the AI answers nothing
 * or fails, the dictated text is inserted as it was.
 */
public final class TidyCallback implements AiStreamListener {
    public final VoiceInputDialog dialog;
    public final String originalText;

    public TidyCallback(VoiceInputDialog dialog, String originalText) {
        this.dialog = dialog;
        this.originalText = originalText;
    }

    @Override
    public void onDelta(String textPart) {
    }

    @Override
    public void onDone(String fullText) {
        String tidied = fullText == null ? "" : fullText.trim();
        VoiceInputDialog.insertText(dialog, tidied.isEmpty() ? originalText : tidied);
    }

    @Override
    public void onError2(LuckgramAiError error) {
        if (error != null && "cancelled".equals(error.code)) {
            return;
        }
        VoiceInputDialog.insertText(dialog, originalText);
    }
}
