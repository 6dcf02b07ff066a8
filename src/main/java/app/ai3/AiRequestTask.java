/*
 * Runs one AI request on a worker thread and hands the result to the UI thread. Mode 0 posts the
 * body to the image endpoint and gets the image from inline base64 or by downloading the returned
 * URL, then delivers an HttpRequestData through SwitchRunnable. Any other mode posts to the chat
 * endpoint and delivers the reply text and source language as a NameValue through DispatchTask.
 * Each response is closed on success and on failure, and a close failure is attached as suppressed
 * to the original error. Errors are thrown to the caller of run, not passed to the callback.
 */
package app.ai3;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;

import app.task.SwitchRunnable;
import app.media.DispatchTask;

import org.json.JSONException;
import org.json.JSONObject;
import org.telegram.messenger.AndroidUtilities;

public final class AiRequestTask implements ThrowingTask {
    public final int mode;
    public final AiClient client;
    public final byte[] body;
    public final AiResultCallback callback;
    public final CancelHandle request;

    public AiRequestTask(AiClient client, CancelHandle request, byte[] body, AiResultCallback callback, int mode) {
        this.mode = mode;
        this.client = client;
        this.request = request;
        this.body = body;
        this.callback = callback;
    }

    @Override
    public final void run() throws IOException, AiApiException, JSONException {
        // mode 0 requests an image, any other mode a chat reply
        switch (mode) {
            case 0: {
                // The fields are reused: method carries the image URL, url the MIME type,
                // contentType the expiry, and body the decoded bytes.
                HttpRequestData result = new HttpRequestData();
                // Any status of 300 or more becomes an AiApiException built from the server's
                // error body.
                HttpResponse response = client.requestWithAuthRetry(request, "POST", "/v1/ai/image", "application/json", body, "application/json", null);
                try {
                    if (response.statusCode >= 300) {
                        throw new AiApiException(AiClient.readError(response));
                    }
                    JSONObject root = new JSONObject(AiClient.readAll(response.body));
                    // Image fields may sit under an "image" object or at the top level; when that
                    // object exists it replaces the root for every later read.
                    JSONObject image = root.optJSONObject("image");
                    if (image != null) {
                        root = image;
                    }
                    result.method = AiClient.optNonEmptyString("url", root);
                    // A missing mime falls back to image/png.
                    result.url = root.optString("mime", "image/png");
                    result.contentType = AiClient.optNonEmptyString("expires_at", root);
                    String encoded = AiClient.optNonEmptyString("b64", root);
                    if (encoded != null) {
                        // Flag 0 is Base64.DEFAULT.
                        result.body = Base64.decode(encoded, 0);
                    }
                } catch (Throwable th) {
                    try {
                        response.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
                // Closed here only on the success path; the catch above covers the failure path.
                response.close();
                if (result.body == null && result.method != null) {
                    boolean knownHost = false;
                    try {
                        // A malformed URL or a failed host lookup leaves knownHost false, which
                        // routes the download to downloadExternal.
                        knownHost = AiClient.endpoints().isAllowedHost(new URL(result.method).getHost());
                    } catch (Exception ignored) {
                    }
                    if (knownHost) {
                        // Hosts accepted by the endpoints list are fetched through the client and
                        // its auth retry; other hosts go through downloadExternal, which adds no
                        // header besides Accept.
                        HttpResponse download = client.requestWithAuthRetry(request, "GET", result.method, null, null, "*/*", null);
                        try {
                            if (download.statusCode >= 300) {
                                throw new AiApiException(AiClient.readError(download));
                            }
                            java.io.ByteArrayOutputStream raw = new java.io.ByteArrayOutputStream();
                            byte[] buffer = new byte[16 * 1024];
                            int read;
                            // The loop stops when read returns 0 or -1, and the whole body is
                            // buffered in memory.
                            while ((read = download.body.read(buffer)) > 0) {
                                raw.write(buffer, 0, read);
                            }
                            result.body = raw.toByteArray();
                        } finally {
                            download.close();
                        }
                    } else {
                        result.body = downloadExternal(result.method);
                    }
                }
                // Neither inline data nor a download produced bytes, e.g. a response that carries
                // only a mime field.
                if (result.body == null) {
                    throw new AiApiException(new LuckgramAiError("upstream_unavailable", 0));
                }
                // The callback runs on the UI thread with the filled result.
                AndroidUtilities.runOnUIThread(new SwitchRunnable(14, callback, result));
                break;
            }
            default: {
                HttpResponse response = client.requestWithAuthRetry(request, "POST", "/v1/ai/chat", "application/json", body, "application/json", null);
                // Kept so that the empty-text error below reports the real status.
                int statusCode = response.statusCode;
                try {
                    if (statusCode >= 300) {
                        throw new AiApiException(AiClient.readError(response));
                    }
                    JSONObject root = new JSONObject(AiClient.readAll(response.body));
                    NameValue text = new NameValue();
                    text.name = root.optString("text", "");
                    text.value = root.optString("from_lang", null);
                    // Blank or whitespace-only text counts as an upstream failure even on a 2xx
                    // status, while from_lang may stay null.
                    if (text.name.trim().isEmpty()) {
                        throw new AiApiException(new LuckgramAiError("upstream_unavailable", statusCode));
                    }
                    // The text has already been copied out of the body, so closing the response
                    // after posting does not affect it.
                    AndroidUtilities.runOnUIThread(new DispatchTask(request, callback, text, 11));
                } catch (Throwable th) {
                    try {
                        response.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
                response.close();
                break;
            }
        }
    }

    /**
     * Fetches an image from a host outside the known list with a plain HttpURLConnection. Only
     * http and https are accepted; any other scheme, e.g. ftp, fails as upstream_unavailable with
     * status 0. A status of 300 or more fails with that status, and otherwise the whole body is
     * read into memory. The handle disconnects the connection when its try block exits, including
     * on error.
     */
    private static byte[] downloadExternal(String address) throws IOException, AiApiException {
        URL url = new URL(address);
        String protocol = url.getProtocol();
        if (!"https".equalsIgnoreCase(protocol) && !"http".equalsIgnoreCase(protocol)) {
            throw new AiApiException(new LuckgramAiError("upstream_unavailable", 0));
        }
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try (HttpConnectionHandle handle = new HttpConnectionHandle(connection)) {
            connection.setRequestMethod("GET");
            connection.setRequestProperty("Accept", "*/*");
            int status = connection.getResponseCode();
            if (status >= 300) {
                throw new AiApiException(new LuckgramAiError("upstream_unavailable", status));
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream raw = new ByteArrayOutputStream();
                byte[] buffer = new byte[16 * 1024];
                int read;
                while ((read = in.read(buffer)) > 0) {
                    raw.write(buffer, 0, read);
                }
                return raw.toByteArray();
            }
        }
    }
}
