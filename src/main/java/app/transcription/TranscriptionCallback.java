package app.transcription;

import app.ai3.AiErrorMessages;
import app.ai3.AiResultCallback;
import app.ai3.LuckgramAiError;
import app.ai3.StreamChunk;
import app.voice.FarewellPhrases;
import app.voice.VoiceRecordController;

/**
 * Result of "convert to text" on the hold-to-talk bar (kind 1): puts the recognised text into the
 * input field for editing, or shows why there is none. Text that is only a phrase speech
 * recognition makes up on silence ({@link FarewellPhrases}) counts as nothing heard.
 */
public final class TranscriptionCallback implements AiResultCallback {
    public final VoiceRecordController controller;
    public final int kind;

    public TranscriptionCallback(VoiceRecordController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void onResult(Object result) {
        VoiceRecordController c = controller;
        if (c.pendingRequest == null) {
            return; // cancelled by the user
        }
        c.pendingRequest = null;
        StreamChunk chunk = (StreamChunk) result;
        String text = chunk != null && chunk.text != null ? chunk.text.trim() : "";
        String normalized = FarewellPhrases.normalize(text);
        boolean madeUp = FarewellPhrases.closingWords.contains(normalized);
        for (String phrase : FarewellPhrases.farewellPhrases) {
            if (phrase.equals(normalized)) {
                madeUp = true;
                break;
            }
        }
        if (normalized.isEmpty() || madeUp) {
            if (chunk != null && chunk.error != null) {
                c.showTranscriptionError(chunk.error);
                return;
            }
            c.setTranscribing(false);
            c.enterView.b(AiErrorMessages.localize("\u6ca1\u6709\u542c\u5230\u5185\u5bb9", "Nothing was heard"));
            return;
        }
        c.setTranscribing(false);
        c.enterView.setFieldText(text);
    }

    @Override
    public void onError2(LuckgramAiError error) {
        VoiceRecordController c = controller;
        if (c.pendingRequest == null) {
            return; // cancelled by the user
        }
        c.pendingRequest = null;
        c.showTranscriptionError(error);
    }
}
