package app.callbacks;

import app.ai3.AiResultCallback;
import app.ai3.AiStreamListener;
import app.ai3.LuckgramAiError;

import org.telegram.messenger.Utilities;

/**
 * Hands an AI error to a listener's onError2: kind 18 for an AiResultCallback, kind 19 for an
 * AiStreamListener.
 */
public final class ErrorCallback implements Utilities.Callback<LuckgramAiError> {
    public final Object listener;
    public final int kind;

    public ErrorCallback(Object listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run(LuckgramAiError error) {
        switch (kind) {
            case 18:
                ((AiResultCallback) listener).onError2(error);
                break;
            case 19:
                ((AiStreamListener) listener).onError2(error);
                break;
        }
    }
}
