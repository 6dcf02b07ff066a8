/*
 * Checks the cancel handle, encodes the payload as UTF-8 JSON, sends it through
 * requestWithAuthRetry and turns the reply body into a JSONObject; a status of 300 or above is
 * read as an error through AiClient.readError instead. Errors the server described travel as
 * AiApiException, so the two catch blocks can tell them from every other failure.
 */
package app.ai3;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import app.callbacks.ErrorCallback;

import org.json.JSONObject;
import org.telegram.messenger.AndroidUtilities;

/**
 * One authorized JSON call of AiClient.runInBackground (method, path, optional JSON body). The
 * parsed reply object goes to onResult on the UI thread; any failure goes to onError2. Nothing is
 * delivered after the handle was cancelled.
 */
public final class BackgroundTask implements Runnable {
    public final AiClient client;
    public final JSONObject payload;
    public final CancelHandle handle;
    public final String method;
    public final String path;
    public final AiResultCallback callback;
    public final int kind;

    public BackgroundTask(AiClient client, JSONObject payload, CancelHandle handle, String method, String path, AiResultCallback callback, int kind) {
        this.client = client;
        this.payload = payload;
        this.handle = handle;
        this.method = method;
        this.path = path;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            // An early cancel skips the request and becomes a "cancelled" error, which deliver
            // then drops because the handle is cancelled.
            if (handle.cancelled) {
                throw new AiApiException(new LuckgramAiError("cancelled", 0));
            }
            byte[] body = payload == null ? null : payload.toString().getBytes(StandardCharsets.UTF_8);
            // A content type is passed only when there is a body, so a call with no payload sends
            // none; try-with-resources closes the response on every path.
            try (HttpResponse response = client.requestWithAuthRetry(handle, method, path, body == null ? null : "application/json", body, "application/json", null)) {
                if (response.statusCode >= 300) {
                    throw new AiApiException(AiClient.readError(response));
                }
                String text = AiClient.readAll(response.body);
                // A blank or whitespace-only body becomes an empty object, so a successful call
                // never hands on null.
                JSONObject result = text.trim().isEmpty() ? new JSONObject() : new JSONObject(text);
                AndroidUtilities.runOnUIThread(() -> {
                    // Checked again on the UI thread because the handle can be cancelled while the
                    // result waits in the queue.
                    if (!handle.cancelled && callback != null) {
                        callback.onResult(result);
                    }
                });
            }
        } catch (AiApiException e) {
            deliver(e.error);
        } catch (Exception e) {
            // A cancel during the request reads as "cancelled", an IOException as "network_error",
            // anything else (such as a JSON parse error) as "upstream_unavailable", all with code
            // 0.
            deliver(new LuckgramAiError(handle.cancelled ? "cancelled" : e instanceof IOException ? "network_error" : "upstream_unavailable", 0));
        }
    }

    private void deliver(LuckgramAiError error) {
        if (callback != null && !handle.cancelled) {
            AiClient.postCallback(new ErrorCallback(callback, 18), error);
        }
    }
}
