/*
 * Listener for a text reply: partial deltas, then the full text or an error.
 */
package app.ai3;

public interface AiStreamListener {
    void onDelta(String textPart);

    void onDone(String fullText);

    void onError2(LuckgramAiError error);
}
