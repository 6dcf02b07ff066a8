/*
 * Callback like Runnable whose run may throw IOException, AiApiException or JSONException.
 */
package app.ai3;

import java.io.IOException;

import org.json.JSONException;

public interface ThrowingTask {
    void run() throws IOException, AiApiException, JSONException;
}
