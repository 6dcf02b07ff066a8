package app.telegram.dispatch;

import app.translate2.TextCallback;

import org.telegram.messenger.Utilities;

/** Kind 19: passes a language chosen in the language sheet on to a callback. */
public final class CallbackAdapter implements TextCallback {
    public final Utilities.Callback callback;
    public final int kind;

    public CallbackAdapter(Utilities.Callback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onText(String language) {
        callback.run(language);
    }
}
