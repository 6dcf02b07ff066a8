/*
 * Runs on the UI thread after language detection fails. It first removes `key` from
 * `TranslationManager.pendingDetections`, then records "und" for the message. Mode 0 updates the
 * voice language and notifies listeners; any other mode updates only the message's original
 * language.
 */
package app.translate;

import org.telegram.messenger.MessageObject;
import org.telegram.tgnet.TLRPC;

/**
 * Marks a message's language as undetermined ("und") once detection has failed.
 */
public final class UndetectedLanguageRunnable implements Runnable {
    public final int mode;
    public final MessageObject messageObject;
    public final String key;

    public UndetectedLanguageRunnable(String key, MessageObject messageObject, int mode) {
        this.mode = mode;
        this.key = key;
        this.messageObject = messageObject;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                TranslationManager.pendingDetections.remove(this.key);
                MessageObject messageObject = this.messageObject;
                // The voice language is overwritten unconditionally; the next step announces the
                // change.
                messageObject.luckgramVoiceLanguage = "und";
                TranslationManager.notifyVoiceUpdated(messageObject);
                return;
            }
            default: {
                TranslationManager.pendingDetections.remove(this.key);
                MessageObject messageObject = this.messageObject;
                TLRPC.Message message = messageObject.messageOwner;
                // A language already stored is kept, and a message without an owner is skipped. No
                // notification is sent on this path.
                if (message != null && message.originalLanguage == null) {
                    messageObject.messageOwner.originalLanguage = "und";
                }
                return;
            }
        }
    }
}
