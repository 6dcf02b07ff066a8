package app.telegram.dispatch;

import app.translate.TranslationManager;

import org.telegram.messenger.MessageObject;

/**
 * UI-thread tasks selected by kind. Kind 26: a language detection succeeded; the pending entry is
 * cleared and the detected language is recorded on the message unless it already has one.
 */
public final class PasswordCheckCallback implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public PasswordCheckCallback(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 26: {
                String key = (String) first;
                MessageObject messageObject = (MessageObject) second;
                String language = (String) third;
                TranslationManager.pendingDetections.remove(key);
                if (messageObject.messageOwner != null && messageObject.messageOwner.originalLanguage == null) {
                    messageObject.messageOwner.originalLanguage = language == null || language.isEmpty() ? "und" : language;
                }
                break;
            }
            default:
                break;
        }
    }
}
