package app.callbacks;

import app.ai3.AiResultCallback;
import app.ai3.LuckgramAiError;

import org.telegram.messenger.Utilities;

/**
 * Hands an AI error to its target; kind 17: the target is an AiResultCallback.
 */
public final class ResultHandler implements Utilities.Callback<LuckgramAiError> {
    public final Object target;
    public final int kind;

    public ResultHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run(LuckgramAiError error) {
        switch (kind) {
            case 17:
            default:
                ((AiResultCallback) target).onError2(error);
                break;
        }
    }
}
