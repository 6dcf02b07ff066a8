package app.callbacks;

import app.ai3.AiClient;
import app.ai3.CancelHandle;
import app.ai3.LuckgramAiError;
import app.ai3.ThrowingTask;
import app.media.DispatchTask;

import org.telegram.messenger.Utilities;

/**
 * Receives the answer of the AI consent prompt; {@code kind} picks the role.
 * 2: with consent the request task runs on the client's executor (failures go to the error
 * callback); without it the error callback gets "consent_denied".
 * 5: the features screen's consent row; the stored answer updates the screen by itself.
 */
public final class ConsentCallback implements Utilities.Callback<Boolean> {
    public final AiClient client;
    public final Utilities.Callback errorCallback;
    public final CancelHandle handle;
    public final ThrowingTask task;
    public final int kind;

    public ConsentCallback(AiClient client, Utilities.Callback errorCallback, CancelHandle handle, ThrowingTask task, int kind) {
        this.client = client;
        this.errorCallback = errorCallback;
        this.handle = handle;
        this.task = task;
        this.kind = kind;
    }

    public ConsentCallback(int kind) {
        this(null, null, null, null, kind);
    }

    @Override
    public void run(Boolean granted) {
        switch (kind) {
            case 2:
                if (granted != null && granted) {
                    client.executor.execute(new DispatchTask(handle, task, errorCallback, 10));
                } else {
                    AiClient.postCallback(errorCallback, new LuckgramAiError("consent_denied", 0));
                }
                break;
            default:
                break;
        }
    }
}
