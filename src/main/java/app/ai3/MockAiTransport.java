/*
 * In-process HttpTransport that answers the app's AI and backend requests for the mock host
 * without a network. execute strips the host and splits off the query, then serves uploads, checks
 * the body hash header, issues device tokens and requires a mock bearer token. After that it
 * routes by path to canned JSON, streamed, image or transcript replies, and a shared MockBackend
 * takes every other path. The counters and the tuning fields are atomic or volatile, so other
 * threads can read or change them while requests run.
 */
package app.ai3;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import app.discover.MockBackend;

import app.task.SwitchRunnable;

import app.api.ApiResponse;

import org.json.JSONArray;
import org.json.JSONObject;
import org.telegram.messenger.ApplicationLoader;

public final class MockAiTransport implements HttpTransport {
    /**
     * Once the chat counter passes this value, chat calls get 429 quota_exceeded; /v1/me reports
     * it as the chat limit.
     */
    public volatile int chatLimit = 50;
    /**
     * The transcription call whose number equals this value fails once with 503, and the field
     * then resets to 0. Since the counter starts at 1, 0 matches no call.
     */
    public volatile int failTranscribeAt;
    public final AtomicInteger requestCount = new AtomicInteger();
    public final AtomicInteger chatCount = new AtomicInteger();
    public final AtomicInteger transcribeCount = new AtomicInteger();
    /**
     * Serves every path not matched in execute and records uploaded keys; upload writes are
     * serialised on its monitor.
     */
    public final MockBackend routeHandler = new MockBackend();

    /**
     * Builds {"error":{"code":c,"message":c}} with the given status. If building the JSON throws,
     * the reply is an empty text/plain body with the same status.
     */
    public static HttpResponse errorResponse(int status, String code) {
        try {
            return jsonResponse(status, new JSONObject().put("error", new JSONObject().put("code", code).put("message", code)));
        } catch (Exception e) {
            return new HttpResponse(status, "text/plain", new ByteArrayInputStream(new byte[0]), null);
        }
    }

    public static HttpResponse jsonResponse(int status, JSONObject body) {
        return new HttpResponse(status, "application/json", new ByteArrayInputStream(body.toString().getBytes(StandardCharsets.UTF_8)), null);
    }

    /**
     * A daemon thread is started with the text and the writing end of a pipe with a 64 KiB buffer.
     * The caller gets the reading end at once with status 200, and the daemon thread does not keep
     * the process alive.
     */
    public static HttpResponse sseResponse(String text) throws IOException {
        PipedInputStream inputStream = new PipedInputStream(65536);
        PipedOutputStream outputStream = new PipedOutputStream(inputStream);
        Thread thread = new Thread(new SwitchRunnable(17, text, outputStream), "LuckgramAIMock-sse");
        thread.setDaemon(true);
        thread.start();
        return new HttpResponse(200, "text/event-stream; charset=utf-8", inputStream, null);
    }

    @Override
    public final HttpResponse execute(String method, String url, LinkedHashMap headers, byte[] body) throws IOException {
        // Every request is counted, including ones rejected below.
        requestCount.incrementAndGet();
        String path = url;
        String query = "";
        // Strip the mock base URL, leaving only the path
        if (path.startsWith("https://luckgram-mock.invalid"))
            path = path.substring(29);
        // For example, "/v1/ai/transcribe?language=en" splits into path "/v1/ai/transcribe" and
        // query "language=en".
        int question = path.indexOf('?');
        if (question >= 0) {
            query = path.substring(question + 1);
            path = path.substring(0, question);
        }
        if ("PUT".equals(method) && path.startsWith("/mock-upload/")) {
            String contentType = (String) headers.get("Content-Type");
            boolean accepted = false;
            // Only JPEG or MP4 content types can be accepted; any other type gets 403.
            if ("image/jpeg".equals(contentType) || "video/mp4".equals(contentType)) {
                MockBackend backend = this.routeHandler;
                synchronized (backend) {
                    // The key is the path after "/mock-upload/" (13 chars). Only keys under
                    // "square/" with a non-empty body are stored; anything else gets 403.
                    if (path.startsWith("/mock-upload/") && body != null && body.length != 0) {
                        String key = path.substring(13);
                        if (key.startsWith("square/")) {
                            backend.uploadedKeys.add(key);
                            // The file name is the key without "square/" (7 chars), the same name
                            // the GET branch reads back. A write failure throws out of execute as
                            // IOException.
                            Files.write(new File(ApplicationLoader.applicationContext.getCacheDir(), key.substring(7)).toPath(), body);
                            accepted = true;
                        }
                    }
                }
            }
            return new HttpResponse(accepted ? 200 : 403, "text/plain", new ByteArrayInputStream(new byte[0]), null);
        }
        // An upload is served where it was put (a video post points there).
        if ("GET".equals(method) && path.startsWith("/mock-upload/square/"))
            return new HttpResponse(200, path.endsWith(".mp4") ? "video/mp4" : "image/jpeg", new FileInputStream(new File(ApplicationLoader.applicationContext.getCacheDir(), path.substring(20))), null);
        // Any request with a body, device registration included, needs an x-amz-content-sha256
        // header equal to AiClient.sha256Hex of that body, or it gets 403. Requests without a body
        // skip this check.
        if (body != null && !AiClient.sha256Hex(body).equals(headers.get("x-amz-content-sha256")))
            return new HttpResponse(403, "application/json", new ByteArrayInputStream("{\"message\":\"Forbidden\"}".getBytes(StandardCharsets.UTF_8)), null);
        try {
            // Device registration is the only route reached without a bearer token. It needs a
            // platform field and returns "mock_" plus a hex timestamp, which passes the token
            // check below. A missing body throws inside the try and ends as 400.
            if ("POST".equals(method) && "/v1/devices".equals(path)) {
                JSONObject request = new JSONObject(new String(body, StandardCharsets.UTF_8));
                if (!request.has("platform"))
                    return errorResponse(400, "invalid_request");
                return jsonResponse(200, new JSONObject().put("token", "mock_" + Long.toHexString(System.nanoTime())));
            }
            String auth = (String) headers.get("Authorization");
            // Every later route needs an Authorization header starting with "Bearer mock_", or it
            // gets 401 invalid_token.
            if (auth == null || !auth.startsWith("Bearer mock_"))
                return errorResponse(401, "invalid_token");
            JSONObject request;
            switch (path) {
                case "/v1/config": {
                    // Remote config: the app's own defaults, with billing off, AI text
                    // recognition on (the mock serves /v1/ai/ocr) and privacy policy version 1
                    // (asked at start until accepted). A request that
                    // already holds this version gets 304.
                    JSONObject update = this.routeHandler.updateOffer;
                    // The version is "mock-1" when there is no update offer, or "mock-update-"
                    // plus the offer's latest_version. If-None-Match must hold it in double
                    // quotes, like "\"mock-1\"", to get 304.
                    String version = update == null ? "mock-1" : "mock-update-" + update.optString("latest_version");
                    if (("\"" + version + "\"").equals(headers.get("If-None-Match")))
                        return new HttpResponse(304, "application/json", new ByteArrayInputStream(new byte[0]), null);
                    // putOpt adds app.update only when an offer exists; the other values and the
                    // ttl of 3600 are fixed.
                    return jsonResponse(200, new JSONObject().put("version", version).put("ttl", 3600)
                            .put("values", new JSONObject().put("billing.enabled", false).put("ai.max_input_chars", 60000).put("ai.transcribe_max_mb", 4).put("ai.ocr_enabled", true).put("app.privacy_version", 1).putOpt("app.update", update))
                            .put("features", new JSONObject()));
                }
                case "/v1/me":
                    // The chat quota shows the live counter against chatLimit; the image and
                    // transcription quotas are fixed.
                    return jsonResponse(200, new JSONObject().put("plan", "free").put("quota", new JSONObject().put("chat", new JSONObject().put("used", chatCount.get()).put("limit", chatLimit)).put("image", new JSONObject().put("used", 0).put("limit", 5)).put("transcribe_minutes", new JSONObject().put("used", 0).put("limit", 30))));
                case "/v1/ai/chat":
                    request = new JSONObject(new String(body, StandardCharsets.UTF_8));
                    JSONArray messages = request.getJSONArray("messages");
                    // The counter rises before the limit check. With the default limit of 50, the
                    // 51st and every later call get 429, rejected calls still count, and /v1/me
                    // can then report used above limit.
                    if (chatCount.incrementAndGet() > chatLimit)
                        return errorResponse(429, "quota_exceeded");
                    boolean chinese = AiErrorMessages.isChineseLocale();
                    String task = request.optString("task");
                    // For example, two messages with task "summary" under an English locale give
                    // "Mock reply: got 2 message(s), task = summary."
                    String reply = new StringBuilder().append(chinese ? "Mock 回复：收到 " : "Mock reply: got ").append(messages.length()).append(chinese ? " 条消息，task = " : " message(s), task = ").append(task).append(".").toString();
                    // Message lines quoted as "[#id] ..." are cited back, as a summary cites them.
                    java.util.regex.Matcher cited = java.util.regex.Pattern.compile("(?m)^\\[#(\\d+)\\]").matcher(messages.toString().replace("\\n", "\n"));
                    StringBuilder ids = new StringBuilder();
                    while (cited.find())
                        ids.append(ids.length() == 0 ? " [#" : ", #").append(cited.group(1));
                    if (ids.length() > 0)
                        reply = reply + ids + "]";
                    // Without stream set to true the reply is a single JSON text; with it, the
                    // reply is piped as a stream.
                    if (!request.optBoolean("stream"))
                        return jsonResponse(200, new JSONObject().put("text", reply));
                    return sseResponse(reply);
                case "/v1/ai/image":
                    // The URL points at the mock host, where the mock.png case below serves the
                    // image.
                    return jsonResponse(200, new JSONObject().put("url", "https://luckgram-mock.invalid/v1/ai/image/files/mock.png").put("mime", "image/png").put("expires_at", "2099-01-01T00:00:00Z"));
                case "/v1/ai/ocr": {
                    // AI text recognition: the image arrives base64-encoded; the mock reports its
                    // size as one block covering the whole image, in the hinted language.
                    request = new JSONObject(new String(body, StandardCharsets.UTF_8));
                    String image = request.optString("image", "");
                    // A missing or empty image gives 400 invalid_request.
                    if (image.isEmpty())
                        return errorResponse(400, "invalid_request");
                    String hint = request.optString("lang_hint", "");
                    // The hint is used when present; otherwise the language is zh or en, following
                    // the app locale.
                    String ocrLanguage = hint.isEmpty() ? (AiErrorMessages.isChineseLocale() ? "zh" : "en") : hint;
                    // Base64 that does not decode throws IllegalArgumentException, which the catch
                    // below turns into 400.
                    int imageBytes = Base64.decode(image, 0).length;
                    String recognized = AiErrorMessages.isChineseLocale() ? "Mock 识别：图片 " + imageBytes + " 字节。" : "Mock recognition: image of " + imageBytes + " bytes.";
                    return jsonResponse(200, new JSONObject().put("text", recognized).put("lang", ocrLanguage)
                            .put("blocks", new JSONArray().put(new JSONObject().put("text", recognized).put("lang", ocrLanguage).put("box", new JSONArray().put(0).put(0).put(1).put(1)))));
                }
                case "/v1/ai/image/files/mock.png":
                    return new HttpResponse(200, "image/png", new ByteArrayInputStream(Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==", 0)), null);
                case "/v1/ai/transcribe":
                    String audioType = (String) headers.get("Content-Type");
                    if (audioType == null || !audioType.startsWith("audio/") || body == null || body.length == 0)
                        return errorResponse(400, "invalid_request");
                    // The limit comes from the remote setting ai.transcribe_max_mb, with a default
                    // of 4. At 4, a body over 4,194,304 bytes gets 413.
                    if (body.length > LuckgramSettings.getRemoteLong(4L, "ai.transcribe_max_mb") * 1024L * 1024L)
                        return errorResponse(413, "input_too_large");
                    // Only requests that pass the checks above advance the counter, and its value
                    // numbers the segment in the transcript.
                    int attempt = transcribeCount.incrementAndGet();
                    if (attempt == failTranscribeAt) {
                        failTranscribeAt = 0;
                        // The status here is 503. With a null code, org.json's put drops the key,
                        // so the error object comes out empty.
                        return errorResponse(!"quota_exceeded".equals(null) ? 503 : 429, null);
                    }
                    // The language is read only from a query that begins with "language=", and
                    // defaults to zh otherwise. It must be two lowercase letters: "en" passes,
                    // while "EN" or "eng" get 400.
                    String language = query.startsWith("language=") ? query.substring(9) : "zh";
                    if (!language.matches("[a-z]{2}"))
                        return errorResponse(400, "invalid_request");
                    String transcript = AiErrorMessages.isChineseLocale() ? new StringBuilder().append("第").append(attempt).append("段（").append(body.length).append(" 字节）。").toString() : new StringBuilder().append("Segment ").append(attempt).append(" (").append(body.length).append(" bytes).").toString();
                    // The duration is the byte count divided by 32000, so a 64000-byte body
                    // reports 2.0 seconds.
                    return jsonResponse(200, new JSONObject().put("text", transcript).put("language", language).put("duration_seconds", body.length / 32000.0).put("model", "mock"));
                default:
                    // Any other path goes to MockBackend, whose body is cast to JSONObject. A null
                    // result means no route, which gives 404 not_found.
                    ApiResponse response = this.routeHandler.handleRequest(method, body, path, query);
                    if (response != null)
                        return jsonResponse(response.statusCode, (JSONObject) response.body);
                    return errorResponse(404, "not_found");
            }
        } catch (IOException e) {
            throw e;
        } catch (Exception e2) {
            return errorResponse(400, "invalid_request");
        }
    }
}
