package api;

import app.ai3.LuckgramAiError;

/** The outcome of a transcription: the text, or the error when hasError is set. */
public class TranscriptionResult {
    public String text;
    public boolean hasError;
    public LuckgramAiError error;

    public TranscriptionResult(String text, LuckgramAiError error) {
        this.text = text;
        this.error = error;
        this.hasError = error != null;
    }
}
