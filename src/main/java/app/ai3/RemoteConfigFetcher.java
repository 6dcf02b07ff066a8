/*
 * Fetches the remote configuration from /v1/config and hands it to LuckgramSettings, sending the
 * stored version as an entity tag. A 304 reply only refreshes the fetch time, a 200 replaces the
 * config, and any other status raises an error. startBackgroundFetch starts a daemon worker thread
 * only when a current endpoint is set and the started flag was still false.
 */
package app.ai3;

import app.callbacks.PingTask;
import app.article.TranslationCache;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class RemoteConfigFetcher {

    public static volatile long lastFetchedAt;
    public static final AtomicBoolean started = new AtomicBoolean();

    public static void fetch() throws IOException, AiApiException, JSONException {
        HashMap<String, String> extra = new HashMap<>();
        extra.put("X-Luckgram-App-Version", "13.0.3");
        String etag = LuckgramSettings.currentConfig().version;
        if (etag != null && !etag.isEmpty()) {
            // The version is sent quoted as an entity tag, e.g. version abc is sent as "abc" with
            // its quotes.
            extra.put("If-None-Match", "\"" + etag + "\"");
        }
        HttpResponse response = AiClient.getInstance().requestWithAuthRetry(new CancelHandle(), "GET", "/v1/config", null, null, "application/json", extra);
        int statusCode = response.statusCode;
        try {
            if (statusCode == 304) {
                LuckgramSettings.markConfigFetched();
            } else {
                if (statusCode != 200) {
                    // Any other status, other 2xx codes included, is an error.
                    throw new IllegalStateException("HTTP " + statusCode);
                }
                LuckgramSettings.applyRemoteConfig(new JSONObject(AiClient.readAll(response.body)));
            }
        } catch (Throwable th) {
            try {
                response.close();
            } catch (Throwable th2) {
                th.addSuppressed(th2);
            }
            throw th;
        }
        response.close();
    }

    public static void startBackgroundFetch() {
        TranslationCache endpoints = AiClient.endpoints();
        String endpoint;
        synchronized (endpoints) {
            // The list and the index are read together under the endpoints lock so they match each
            // other.
            endpoint = (String) ((List) endpoints.urls).get(endpoints.index);
        }
        if (endpoint == null || endpoint.isEmpty()) {
            return;
        }
        // compareAndSet lets only the first caller start the thread, and the daemon flag keeps it
        // from holding the process open.
        if (started.compareAndSet(false, true)) {
            Thread worker = new Thread(new PingTask(11), "LuckgramRemoteConfig");
            worker.setDaemon(true);
            worker.start();
        }
    }
}
