/*
 * Runs the UI-thread step of a request reply, unpacking eight captured values by kind; only kind
 * 11 does work, and every other kind returns at once. For kind 11, a one-element flag shared with
 * a timeout task decides which of the two handles the text: the first to run sets it, and this
 * task also cancels the pending timeout. A non-blank server translation is cached and handed to
 * the updater. Otherwise the error is reported and the text goes to TranslationManager.translate
 * instead.
 */
package app.article;

import app.callbacks2.RequestCallback;
import app.translate.TranslationUpdater;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.tgnet.TLRPC;
import org.telegram.ui.Components.fz;

/**
 * UI-thread half of RequestCallback2: each kind takes its eight captured values in the order that
 * RequestCallback2 passes them. Kind 11: the messenger server's answer to a message translation
 * (done, timeout task, response, language, text, updater, feature, error).
 */
public final class UiUpdateTask implements Runnable {
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;
    public final Object arg6;
    public final Object arg7;
    public final Object arg8;
    public final int kind;

    public UiUpdateTask(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8, int kind) {
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg6 = arg6;
        this.arg7 = arg7;
        this.arg8 = arg8;
        this.kind = kind;
    }

    /** The eight-value form without a kind (RequestCallback2 kind 2). */
    public UiUpdateTask(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8) {
        // Kind -1 matches no case, so run does nothing for tasks built this way.
        this(arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, -1);
    }

    @Override
    public final void run() {
        switch (kind) {
            case 11: {
                // The response in arg3 is only tested with instanceof below, so a null or
                // differently typed response simply yields no translation.
                boolean[] done = (boolean[]) arg1;
                RequestCallback timeout = (RequestCallback) arg2;
                String language = (String) arg4;
                String text = (String) arg5;
                TranslationUpdater updater = (TranslationUpdater) arg6;
                String feature = (String) arg7;
                TLRPC.TL_error error = (TLRPC.TL_error) arg8;
                // The timeout already handed the text to the AI service.
                if (done[0]) {
                    return;
                }
                done[0] = true;
                AndroidUtilities.cancelRunOnUIThread(timeout);
                String translated = null;
                if (arg3 instanceof TLRPC.TL_messages_translateResult) {
                    TLRPC.TL_messages_translateResult result = (TLRPC.TL_messages_translateResult) arg3;
                    // An empty result list or a null first entry leaves translated null and sends
                    // the text down the fallback path.
                    if (!result.result.isEmpty() && result.result.get(0) != null) {
                        translated = result.result.get(0).text;
                    }
                }
                // Text that is blank after trimming counts as no translation, the same as null.
                if (translated != null && !translated.trim().isEmpty()) {
                    app.translate2.TranslationManager.storeTranslation(text, language, translated, null);
                    updater.run(translated, null, null);
                    return;
                }
                // The error is reported first, then the same text and language are sent through
                // TranslationManager.translate.
                app.translate2.TranslationManager.fallbackOnError(feature, error, false);
                app.translate2.TranslationManager.translate(feature, text, language, new fz(updater, language, text, 14));
                return;
            }
            default:
                return;
        }
    }
}
