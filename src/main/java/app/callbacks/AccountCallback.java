package app.callbacks;

import app.ai3.AiClient;
import app.ai3.CancelHandle;
import app.ai3.LuckgramAiError;

import org.telegram.messenger.Utilities;

/**
 * Answer of the AI consent prompt for the account self-test (kind 2): with consent the check runs
 * on the client's executor unless it was cancelled; without it the error callback gets
 * "consent_denied".
 */
public final class AccountCallback implements Utilities.Callback<Boolean> {
    public final AiClient client;
    public final Utilities.Callback errorCallback;
    public final CancelHandle handle;
    public final Runnable task;
    public final int kind;

    public AccountCallback(AiClient client, Utilities.Callback errorCallback, CancelHandle handle, Runnable task, int kind) {
        this.client = client;
        this.errorCallback = errorCallback;
        this.handle = handle;
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run(Boolean granted) {
        if (granted != null && granted) {
            if (!handle.cancelled) {
                client.executor.execute(task);
            }
        } else {
            AiClient.postCallback(errorCallback, new LuckgramAiError("consent_denied", 0));
        }
    }
}
