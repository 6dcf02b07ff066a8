package org.telegram.luckgram.callrec;

import app.ai3.AiResultCallback;
import app.ai3.LuckgramAiError;
import app.ai3.StreamChunk;

/**
 * Receives the AI transcript of a call recording and hands it on to the session through
 * {@link SaveTargetPickerDelegate#onTranscriptResult}: the text (possibly partial) and an error
 * message, either of which may be null.
 */
public final class TranscriptionCallback implements AiResultCallback {
    public final CallRecordingSession session;

    public TranscriptionCallback(CallRecordingSession session) {
        this.session = session;
    }

    public void deliver(String text, String error) {
        new SaveTargetPickerDelegate(session).onTranscriptResult(text, error);
    }

    @Override
    public void onResult(Object result) {
        StreamChunk chunk = (StreamChunk) result;
        String text = chunk != null ? chunk.text : null;
        String error = chunk != null && chunk.error != null ? chunk.error.toUserMessage() : null;
        deliver(text, error);
    }

    @Override
    public void onError2(LuckgramAiError error) {
        deliver(null, error != null ? error.toUserMessage() : null);
    }
}
