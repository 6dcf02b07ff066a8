/*
 * Receives the outcome of language detection for the message stored under `key`, and moves the
 * follow-up work onto the UI thread. On success it posts a `PasswordCheckCallback` carrying the
 * key, the message, the detected language and 26. On failure it posts an
 * `UndetectedLanguageRunnable` that marks the language as "und".
 */
package app.translate;

import app.telegram.dispatch.PasswordCheckCallback;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LanguageDetector;
import org.telegram.messenger.MessageObject;

public final class LanguageDetectCallback implements LanguageDetector.StringCallback, LanguageDetector.ExceptionCallback {
    public final int mode;
    public final MessageObject messageObject;
    public final String key;

    public LanguageDetectCallback(String key, MessageObject messageObject, int mode) {
        this.mode = mode;
        this.key = key;
        this.messageObject = messageObject;
    }

    @Override
    public void run(Exception exception) {
        // The modes are swapped on purpose: mode 1 becomes runnable mode 0, which marks the voice
        // language, and any other mode becomes runnable mode 1, which marks the message's original
        // language.
        switch (this.mode) {
            case 1:
                AndroidUtilities.runOnUIThread(new UndetectedLanguageRunnable(this.key, this.messageObject, 0));
                return;
            default:
                AndroidUtilities.runOnUIThread(new UndetectedLanguageRunnable(this.key, this.messageObject, 1));
                return;
        }
    }

    @Override
    public void run(String language) {
        AndroidUtilities.runOnUIThread(new PasswordCheckCallback(this.key, this.messageObject, language, 26));
    }
}
