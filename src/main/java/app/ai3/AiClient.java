/*
 * Wraps an AI web service for the app: it registers the device for a bearer token, sends
 * translate, chat, image and transcription requests, streams chat replies as server-sent events,
 * and uploads files with PUT. Public entry points build a JSON body, check size limits, then pass
 * a request task through requireConsent, so nothing is sent until consent is given. Requests go
 * through sendAuthorized and sendLogged, which add a SHA-256 body digest header, log each call and
 * store the live response on the CancelHandle. One lazily created instance holds the device token,
 * guarded by its own monitor, while the endpoint list is a separate lazily built static.
 */
package app.ai3;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.article.TranslationCache;
import app.callbacks.ConsentCallback;
import app.callbacks.ErrorCallback;
import app.colorpicker.CallbackPayload;
import app.diag.ProxyUtils;
import app.net.NetworkTransport;
import app.task.SwitchRunnable;
import app.text.StringBuilderHelper;
import app.util.ByteArrayUtils;
import app.xray.NamedThreadFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.Utilities;
import org.telegram.ui.Wallet.TaggedCallback;

public final class AiClient {
    /**
     * Per-thread value read only when sendLogged reports a failed non-mock request.
     */
    public static final ThreadLocal<String> requestContext = new ThreadLocal<>();
    /**
     * Transport used by sendAuthorized and putUpload for every real request.
     */
    public final NetworkTransport rateLimiter = new NetworkTransport(19);
    /**
     * sendLogged compares against this instance to label its log entries "mock" instead of a proxy
     * name.
     */
    public final MockAiTransport mockClient = new MockAiTransport();
    /**
     * Unbounded pool that runs the tasks queued by runInBackground.
     */
    public final ExecutorService executor = Executors.newCachedThreadPool(new NamedThreadFactory(6));
    /**
     * Cached bearer token; read and written only under this object's monitor, and null means the
     * next ensureDeviceToken call must load or register one.
     */
    public String deviceToken;
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built object.
     */
    public static volatile AiClient instance;
    /**
     * Built once by endpoints() and then shared by every resolveUrl call.
     */
    public static volatile TranslationCache endpoints;

    // Builds a 16 kHz, 16-bit mono WAV file holding a 440 Hz tone
    public static byte[] buildSineWav(int seconds) {
        // One 16-bit sample per step, so seconds = 2 gives 32000 samples.
        int sampleCount = seconds * 16000;
        // Two bytes per sample: seconds = 2 gives 64000 data bytes and a 64044-byte array with the
        // 44-byte header.
        int dataSize = seconds * 32000;
        ByteArrayOutputStream out = new ByteArrayOutputStream(dataSize + 44);
        Charset charset = StandardCharsets.US_ASCII;
        byte[] riff = "RIFF".getBytes(charset);
        out.write(riff, 0, riff.length);
        // RIFF size counts everything after this field: 36 header bytes plus the data, 64036 for
        // two seconds.
        writeLittleEndian(out, dataSize + 36, 4);
        byte[] waveFmt = "WAVEfmt ".getBytes(charset);
        out.write(waveFmt, 0, waveFmt.length);
        // A 16-byte fmt chunk, format 1, 1 channel; the next fields are the sample rate, byte rate
        // (16000 * 2), block align and bits per sample.
        writeLittleEndian(out, 16, 4);
        writeLittleEndian(out, 1, 2);
        writeLittleEndian(out, 1, 2);
        writeLittleEndian(out, 16000, 4);
        writeLittleEndian(out, 32000, 4);
        writeLittleEndian(out, 2, 2);
        writeLittleEndian(out, 16, 2);
        byte[] dataTag = "data".getBytes(charset);
        out.write(dataTag, 0, dataTag.length);
        writeLittleEndian(out, dataSize, 4);

        // Each value is scaled to about a quarter of the 16-bit range and written as two
        // little-endian bytes.
        for (int i = 0; i < sampleCount; i++) {
            writeLittleEndian(out, (int) (Math.sin(i * 2764.601535159018 / 16000) * 8000.0), 2);
        }

        // No I/O can fail here, because ByteArrayOutputStream grows in memory and the write calls
        // throw nothing.
        return out.toByteArray();
    }

    /**
     * Writes the lowest byteCount bytes of src, least significant first: 16000 with byteCount 4
     * gives 0x80, 0x3E, 0x00, 0x00.
     */
    public static void writeLittleEndian(ByteArrayOutputStream dst, int src, int byteCount) {
        for (int i = 0; i < byteCount; ++i) {
            // Arithmetic shift plus the 255 mask keeps negatives correct for two-byte samples, so
            // -1 becomes 0xFF 0xFF.
            dst.write(src >> i * 8 & 255);
        }
    }

    /**
     * Maps an HTTP status to one of the error codes used across this class; for example 404 gives
     * "invalid_request" while 500, 302 and even 200 give "upstream_unavailable".
     */
    public static String errorCodeForStatus(int httpStatus) {
        if (httpStatus == 401) {
            return "invalid_token";
        } else if (httpStatus == 413) {
            return "input_too_large";
        } else if (httpStatus == 429) {
            return "rate_limited";
        } else {
            return httpStatus >= 400 && httpStatus < 500 ? "invalid_request" : "upstream_unavailable";
        }
    }

    /**
     * Delivers an error to a callback on the UI thread, so callers on worker threads can report
     * failures directly.
     */
    public static void postCallback(final Utilities.Callback cb, final LuckgramAiError error) {
        AndroidUtilities.runOnUIThread(new SwitchRunnable(13, cb, error));
    }

    /**
     * Lazily builds the endpoint holder with double-checked locking on the class; the volatile
     * field makes the second null check meaningful.
     */
    public static TranslationCache endpoints() {
        TranslationCache current;
        if ((current = AiClient.endpoints) == null) {
            synchronized (AiClient.class) {
                if ((current = AiClient.endpoints) == null) {
                    ArrayList urls;
                    // If the two-URL list parses to nothing, a one-URL list is used instead.
                    if ((urls = TranslationCache.parseUrls(
                            "https://api.ai-gateway.example,https://mirror.ai-gateway.example")).isEmpty())
                        urls = TranslationCache.parseUrls("https://api.ai-gateway.example");

                    String override = null;

                    // A stored endpoint override is optional: any failure while reading the
                    // setting leaves override null rather than failing the build.
                    try {
                        override = LuckgramSettings.getString2("_api_endpoint", null);
                    } catch (Throwable ignored) {
                    }

                    current = AiClient.endpoints = new TranslationCache(override, urls);
                }
            }
        }

        return current;
    }

    /**
     * Turns a failed response into an error object, preferring the server's JSON error body and
     * falling back to the status mapping.
     */
    public static LuckgramAiError readError(HttpResponse httpResp) {
        int status = httpResp.statusCode;
        String bodyText = null;

        // A body that cannot be read is treated like a missing body.
        try {
            bodyText = readAll(httpResp.body);
        } catch (Exception ignored) {
        }

        // A body that is not valid JSON also ends up in the status-only fallback below.
        if (bodyText != null) {
            try {
                return parseErrorBody(status, new JSONObject(bodyText));
            } catch (Exception ignored) {
            }
        }

        return new LuckgramAiError(errorCodeForStatus(status), status);
    }

    /**
     * Lazy singleton; creation happens under the class lock, so concurrent first callers share one
     * instance.
     */
    public static AiClient getInstance() {
        if (instance == null) {
            synchronized (AiClient.class) {
                if (instance == null) {
                    instance = new AiClient();
                }
            }
        }

        return instance;
    }

    /**
     * Handles one complete SSE event: it returns an error to stop the stream, or null to keep
     * reading, appending any text delta to accumulated.
     */
    public static LuckgramAiError handleSseEvent(
            String eventType, String data, StringBuilder accumulated, AiStreamListener listener) {
        // The "[DONE]" marker carries no JSON and is skipped.
        if (!"[DONE]".equals(data)) {
            JSONObject json;
            try {
                json = new JSONObject(data);
            } catch (Exception e) {
                // Data that is not a JSON object is ignored rather than ending the stream.
                return null;
            }

            // An "error" event type or an "error" key in the data turns into an LuckgramAiError with
            // status 200, since the HTTP response itself succeeded.
            if (!"error".equals(eventType) && !json.has("error")) {
                String delta;
                // Two payload shapes are accepted: a top-level "delta" string, or
                // choices[0].delta.content in the chat-completion style.
                if ((delta = optNonEmptyString("delta", json)) == null) {
                    JSONArray choices = json.optJSONArray("choices");
                    JSONObject choice;
                    if (choices != null)
                        choice = choices.optJSONObject(0);
                    else
                        choice = null;

                    JSONObject deltaObject;

                    if (choice != null)
                        deltaObject = choice.optJSONObject("delta");
                    else
                        deltaObject = null;

                    if (deltaObject != null)
                        delta = optNonEmptyString("content", deltaObject);
                    else
                        delta = null;
                }

                // Each non-empty delta is posted to the UI thread with both the new piece and the
                // full text so far, built on this thread before posting.
                if (!TextUtils.isEmpty(delta)) {
                    accumulated.append(delta);
                    String fullText = accumulated.toString();
                    AndroidUtilities.
                            runOnUIThread(new StringDispatchTask(listener, delta, fullText));
                }

                return null;
            } else {
                return parseErrorBody(200, json);
            }
        } else {
            return null;
        }
    }

    public static boolean isConsentGiven() {
        return LuckgramSettings.getBoolean2("ai_consent", false);
    }

    public static boolean isCjkChar(char charIn) {
        Character.UnicodeBlock block;
        return (block = Character.UnicodeBlock.of(charIn)) == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || block == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
                || block == Character.UnicodeBlock.HIRAGANA || block == Character.UnicodeBlock.KATAKANA
                || block == Character.UnicodeBlock.HANGUL_SYLLABLES;
    }

    public static String optNonEmptyString(String key, JSONObject src) {
        if (src != null && src.has(key) && !src.isNull(key)) {
            String value;
            return TextUtils.isEmpty(value = src.optString(key, null)) ? null : value;
        } else {
            return null;
        }
    }

    /**
     * Builds an error from a JSON body: error.code if present and non-empty, otherwise the status
     * mapping; an "error" value that is not an object is treated like no object.
     */
    public static LuckgramAiError parseErrorBody(int httpStatus, JSONObject body) {
        JSONObject obj = body.optJSONObject("error");
        String code = null;
        if (obj != null) {
            code = optNonEmptyString("code", obj);
        }
        if (code == null) {
            code = errorCodeForStatus(httpStatus);
        }
        // "unauthorized" is folded into "invalid_token" so callers only need to check one code.
        if ("unauthorized".equals(code)) {
            code = "invalid_token";
        }
        LuckgramAiError error = new LuckgramAiError(code, httpStatus);
        if (obj != null) {
            // Negative retry hints are clamped to 0, and a missing hint stays 0.
            error.retryAfterSeconds = Math.max(0L, obj.optLong("retry_after_seconds", 0L));
        }
        return error;
    }

    /**
     * Streams a file to a pre-signed HTTPS URL with PUT and returns the HTTP status; progress is
     * reported as bytes sent out of the file length.
     */
    public static int uploadVideoFile(CancelHandle handle,
            String upUrl,
            File rawVideoFile,
            TaggedCallback progressCb) throws IOException {
        if (!upUrl.startsWith("https://")) {
            throw new IOException("not https");
        }
        // Cancellation is checked before connecting and again before each buffer is written.
        if (handle.cancelled) {
            throw new IOException("cancelled");
        }
        CallbackPayload payload = ProxyUtils.resolveProxy();
        long requestTime = System.currentTimeMillis();
        // The upload URL is rewritten to the preferred endpoint first, and that rewritten URL is
        // the one logged.
        String resolved = resolveUrl(upUrl);
        HttpURLConnection conn = ProxyUtils.openProxyConnection(new URL(resolved), payload);
        conn.setRequestMethod("PUT");
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(120000);
        conn.setUseCaches(false);
        conn.setRequestProperty("Content-Type", "video/mp4");
        conn.setDoOutput(true);
        // Fixed-length streaming sends the file without buffering the whole body in memory; the
        // length must match the bytes actually written.
        conn.setFixedLengthStreamingMode(rawVideoFile.length());
        // Exposing the connection on the handle lets other code reach the request while it runs.
        handle.stream = new HttpConnectionHandle(conn);
        int responseCode;
        try {
            try (OutputStream outStream = conn.getOutputStream();
                    FileInputStream inStream = new FileInputStream(rawVideoFile)) {
                byte[] buffer = new byte[65536];
                long total = rawVideoFile.length();
                long sent = 0;
                int readLength;
                // 64 KiB reads; progress is reported after every buffer, then once more with sent
                // equal to total.
                while ((readLength = inStream.read(buffer)) > 0) {
                    if (handle.cancelled) {
                        throw new IOException("cancelled");
                    }
                    outStream.write(buffer, 0, readLength);
                    sent += readLength;
                    progressCb.onProgress(sent, total);
                }
                outStream.flush();
                progressCb.onProgress(total, total);
            }
            // Reading the status completes the request; it is logged with the server's
            // X-Request-Id header.
            responseCode = conn.getResponseCode();
            ProxyUtils.logError("square-upload", "PUT",
                    resolved, responseCode, null, requestTime,
                    (String) payload.first,
                    conn.getHeaderField("X-Request-Id"));
        } catch (IOException | RuntimeException e) {
            // Failures are logged with status 0 and then rethrown unchanged.
            ProxyUtils.logError("square-upload", "PUT",
                    resolved, 0, e, requestTime,
                    (String) payload.first, null);
            throw e;
        } finally {
            // The connection is closed on success and failure alike, after the status has been
            // read.
            conn.disconnect();
        }
        return responseCode;
    }

    /**
     * Reads an SSE body line by line, feeding each event to handleSseEvent; it returns the full
     * text, or null after posting a server error to onDelta.
     */
    public static String readSseStream(CancelHandle handle,
            InputStream inputStream,
            AiStreamListener onDelta) {
        try {
            BufferedReader reader = new BufferedReader(
                        new InputStreamReader(inputStream,
                                StandardCharsets.UTF_8));
            StringBuilder text = new StringBuilder();
            StringBuilder eventData = new StringBuilder();
            String line;
            String curEvent = null;

            // A blank line ends an event; "event:" sets its type and "data:" lines are joined with
            // newlines, while other lines, comments included, are ignored.
            while ((line = reader.readLine()) != null) {
                // Blank lines with no buffered data just reset the event type.
                if (line.isEmpty()) {
                    if (eventData.length() > 0) {
                        LuckgramAiError error = handleSseEvent(
                                curEvent, eventData.toString(), text, onDelta);
                        if (error != null) {
                            postCallback(new ErrorCallback(onDelta, 19), error);
                            return null;
                        }
                    }

                    // Type and data are reset after every event so values do not leak into the
                    // next one.
                    curEvent = null;
                    eventData.setLength(0);
                    continue;
                }

                if (line.startsWith("event:")) {
                    curEvent = line.substring(6).trim();
                    continue;
                }

                if (line.startsWith("data:")) {
                    if (eventData.length() > 0) {
                        eventData.append('\n');
                    }

                    // substring(5) drops the "data:" prefix and trim removes the usual space after
                    // it.
                    eventData.append(line.substring(5).trim());
                }
            }

            // The stream may end without a final blank line, so a pending event is still handled
            // here.
            if (eventData.length() > 0) {
                LuckgramAiError error;
                if ((error = handleSseEvent(curEvent, eventData.toString(), text, onDelta)) != null) {
                    postCallback(new ErrorCallback(onDelta, 19), error);
                    return null;
                }
            }

            return text.toString();
        } catch (InterruptedIOException ie) {
            // InterruptedIOException is caught before IOException, so timeouts and interrupts are
            // rethrown as they are even after cancellation.
            throw sneakyThrow(ie);
        } catch (IOException ex) {
            // A read failure after cancellation is reported as a "cancelled" LuckgramAiError rather than
            // as the raw I/O error.
            if (handle.cancelled) {
                throw sneakyThrow(new AiApiException(new LuckgramAiError("cancelled", 0)));
            }
            // Checked exceptions leave through sneakyThrow because the method declares none.
            throw sneakyThrow(ex);
        }
    }

    /**
     * Reads the stream to its end and decodes it as UTF-8; a null stream yields an empty string.
     */
    public static String readAll(InputStream inputStream) throws IOException {
        if (inputStream == null) {
            return "";
        } else {
            ByteArrayOutputStream boutStream = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int len;
            while ((len = inputStream.read(buf)) > 0) {
                boutStream.write(buf, 0, len);
            }
            return new String(boutStream.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Calls back with TRUE at once, on the calling thread, if consent is already stored, with
     * FALSE if there is no context to show a prompt, and otherwise hands both to a runnable on the
     * UI thread.
     */
    public static void requireConsent(Context context, Utilities.Callback callback) {
        if (isConsentGiven()) {
            callback.run(Boolean.TRUE);
            return;
        }
        if (context == null) {
            callback.run(Boolean.FALSE);
            return;
        }
        AndroidUtilities.runOnUIThread(new SwitchRunnable(12, context, callback));
    }

    // Rewrites a known endpoint prefix to the currently preferred endpoint
    public static String resolveUrl(String url) {
        // Null URLs pass through unchanged.
        if (url == null) return null;
        TranslationCache dUrlHolder;
        // The string returned by resolve is treated as the matched prefix, and its length decides
        // how much of url is replaced.
        String res = (dUrlHolder = endpoints())
                .resolve(url);
        if (res != null) {
            String preferredUrl;
            // The preferred URL is read under the holder's lock so the list and index are seen
            // together.
            synchronized (dUrlHolder) {
                preferredUrl = (String) ((List) dUrlHolder.urls)
                        .get(dUrlHolder.index);
            }
            if (!res.equals(preferredUrl))
                url = StringBuilderHelper.fromString(preferredUrl).append(url.substring(res.length())).toString();
        }
        return url;
    }

    /**
     * Returns the digest as 64 lowercase hex characters, two per byte, high nibble first.
     */
    public static String sha256Hex(byte[] input) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(input);
            StringBuilder sb = new StringBuilder(64);

            for (byte b : digest) {
                // The shift and mask keep the nibble in 0..15 even for negative bytes.
                sb.append(Character.forDigit(b >> 4 & 15, 16));
                sb.append(Character.forDigit(b & 15, 16));
            }

            return sb.toString();
        } catch (Exception e) {
            // A missing SHA-256 provider becomes an unchecked exception.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Validates and, if needed, splits audio before a consent-gated upload; the returned handle
     * exists even when an error is posted instead.
     */
    public final CancelHandle transcribeAudio(Context context,
            byte[] audioData,
            String mimeType,
            final String language,
            AiResultCallback callback) {
        final CancelHandle handle = new CancelHandle();
        handle.requestId = "transcribe";
        // Empty data or a MIME type not starting with "audio/" is rejected as "invalid_request".
        if (audioData != null && audioData.length != 0 && mimeType != null && mimeType.startsWith("audio/")) {
            // The limit is a remotely set number of MiB (default 4), converted to bytes and capped
            // at Integer.MAX_VALUE.
            int maxBytes = (int) Math.min(2147483647L, LuckgramSettings.getRemoteLong(4L, "ai.transcribe_max_mb") * 1048576L);
            ArrayList<byte[]> chunks = new ArrayList<>();
            // Oversized audio is split into pieces that each stay under the upload limit
            split:
            if (audioData.length <= maxBytes) {
                chunks.add(audioData);
            } else {
                // Parameters such as ";codecs=..." are removed so only the base type picks the
                // splitting strategy.
                String baseType = mimeType.toLowerCase();
                int paramStart;
                if ((paramStart = baseType.indexOf(';')) >= 0) {
                    baseType = baseType.substring(0, paramStart).trim();
                }

                format:
                switch (baseType) {
                    case "audio/x-wav":
                    case "audio/wav":
                    case "audio/wave":
                        // Only data with both RIFF and WAVE tags at the expected offsets is split;
                        // anything else falls through to chunks = null.
                        if (audioData.length >= 12
                                && ByteArrayUtils.startsWithAscii(0, "RIFF", audioData)
                                && ByteArrayUtils.startsWithAscii(8, "WAVE", audioData)) {
                            int fmtSize = 0;
                            int offset = 12;
                            int fmtOffset = -1;

                            // Walk the RIFF chunks to find "fmt " and "data"
                            while (true) {
                                // Each RIFF chunk has a 4-byte tag and a 4-byte little-endian
                                // size, so its payload starts 8 bytes in.
                                int dataOffset = offset + 8;
                                int dataSize;
                                if (dataOffset <= audioData.length) {
                                    // A size with the top bit set reads as negative and stops the
                                    // scan.
                                    int chunkSize = (audioData[offset + 5] & 255) << 8
                                            | audioData[offset + 4] & 255
                                            | (audioData[offset + 6] & 255) << 16
                                            | (audioData[offset + 7] & 255) << 24;
                                    if (chunkSize < 0) {
                                        break;
                                    }

                                    if (ByteArrayUtils.startsWithAscii(offset, "fmt ", audioData)) {
                                        fmtSize = chunkSize;
                                        fmtOffset = offset;
                                        // Payloads are padded to even length, so an odd size of 17
                                        // moves offset by 17 + 8 + 1 = 26.
                                        offset += chunkSize + 8 + (chunkSize & 1);
                                        continue;
                                    }

                                    if (!ByteArrayUtils.startsWithAscii(offset, "data", audioData)) {
                                        offset += chunkSize + 8 + (chunkSize & 1);
                                        continue;
                                    }

                                    // A data chunk that claims more bytes than remain is cut to
                                    // what the array holds.
                                    dataSize = Math.min(chunkSize, audioData.length - dataOffset);
                                } else {
                                    // Running past the end without a data chunk marks it missing,
                                    // so the check below fails and splitting stops.
                                    dataSize = 0;
                                    dataOffset = -1;
                                }

                                // Splitting needs a fmt chunk of at least 16 bytes seen before the
                                // data chunk; otherwise the loop ends.
                                if (fmtOffset >= 0 && dataOffset >= 0 && fmtSize >= 16) {
                                    // Block align sits at byte 12 of the fmt payload, fmtOffset +
                                    // 20; parts are cut at multiples of it so no sample frame is
                                    // split.
                                    int blockAlign = audioData[fmtOffset + 20] & 255
                                            | (audioData[fmtOffset + 21] & 255) << 8;
                                    if (blockAlign <= 0) {
                                        break;
                                    }

                                    // The new header is RIFF (12 bytes) plus fmt (fmtSize + 8)
                                    // plus the data tag and size (8); for fmtSize 16 the tag is at
                                    // 36, the size at 40, and audio at 44.
                                    int dataTagOffset = fmtSize + 20;
                                    int headerSize = fmtSize + 28;
                                    // Example: maxBytes 4194304, header 44 and blockAlign 2 give
                                    // 4194260 bytes per part, so 10,000,000 data bytes become
                                    // parts of 4194260, 4194260 and 1611480.
                                    int partLimit = (maxBytes - headerSize) / blockAlign * blockAlign;
                                    if (partLimit <= 0) {
                                        break;
                                    }

                                    chunks = new ArrayList<>();

                                    // Each piece gets its own RIFF header with a copy of the fmt chunk
                                    for (int position = 0; position < dataSize; position += partLimit) {
                                        // The last part holds only what remains.
                                        int partSize = Math.min(partLimit, dataSize - position);
                                        int totalSize = headerSize + partSize;
                                        byte[] part = new byte[totalSize];
                                        // Each part's RIFF size is totalSize - 8, the length after
                                        // the size field.
                                        System.arraycopy("RIFF".getBytes(), 0, part, 0, 4);
                                        ByteArrayUtils.writeIntLE(4, totalSize - 8, part);
                                        System.arraycopy("WAVE".getBytes(), 0, part, 8, 4);
                                        // The original fmt chunk, tag and size included, is copied
                                        // unchanged.
                                        System.arraycopy(audioData, fmtOffset, part, 12, fmtSize + 8);
                                        System.arraycopy("data".getBytes(), 0, part, dataTagOffset, 4);
                                        ByteArrayUtils.writeIntLE(fmtSize + 24, partSize, part);
                                        System.arraycopy(audioData, dataOffset + position, part, headerSize, partSize);
                                        chunks.add(part);
                                    }
                                    // Leaves the labelled block with the new list, skipping the
                                    // chunks = null below.
                                    break split;
                                }
                                // Any stop in the chunk walk leads to chunks = null and an
                                // "input_too_large" report.
                                break;
                            }
                        }
                        break;
                    case "audio/aac":
                        // These formats are split by the shared byte-array helper with a
                        // per-format argument.
                        chunks = ByteArrayUtils.splitChunks(maxBytes, 240, audioData);
                        break split;
                    case "audio/mp3":
                    case "audio/mpeg":
                        chunks = ByteArrayUtils.splitChunks(maxBytes, 224, audioData);
                        break split;
                    case "audio/ogg":
                    case "audio/opus": {
                        // Collect the Ogg pages as {offset, length}
                        ArrayList<int[]> pages = new ArrayList<>();
                        int nextPage;
                        for (int pageStart = 0; pageStart < audioData.length; pageStart = nextPage) {
                            // A page header is 27 bytes; byte 26 holds the segment count and the
                            // segment table follows.
                            int segmentTable = pageStart + 27;
                            // A short tail or a page without the four signature bytes aborts the
                            // whole Ogg split.
                            if (segmentTable > audioData.length
                                    || audioData[pageStart] != 79
                                    || audioData[pageStart + 1] != 103
                                    || audioData[pageStart + 2] != 103
                                    || audioData[pageStart + 3] != 83) {
                                break format;
                            }

                            int segmentCount = audioData[pageStart + 26] & 255;
                            if (segmentTable + segmentCount > audioData.length) {
                                break format;
                            }

                            // Page length is the 27-byte header, the segment table, and the sum of
                            // the segment sizes from the table.
                            int pageSize = segmentCount + 27;
                            for (int segment = 0; segment < segmentCount; ++segment) {
                                pageSize += audioData[segmentTable + segment] & 255;
                            }

                            nextPage = pageStart + pageSize;
                            // A page that runs past the end of the data also aborts the split.
                            if (nextPage > audioData.length) {
                                break format;
                            }

                            pages.add(new int[]{pageStart, pageSize});
                        }

                        // Leading pages with granule position 0 are headers repeated in every piece
                        int page = 0;
                        // headerBytes totals the leading pages that are copied at the start of
                        // every part.
                        int headerBytes = 0;
                        for (; page < pages.size(); page++) {
                            int pageOffset = pages.get(page)[0];
                            long granule = 0L;
                            for (int k = 7; k >= 0; k--) {
                                // The granule position is the 8 bytes at offset 6 of the page,
                                // read little-endian.
                                granule = granule << 8 | audioData[pageOffset + 6 + k] & 255;
                            }
                            if (granule != 0L) {
                                break;
                            }
                            headerBytes += pages.get(page)[1];
                        }

                        // Splitting needs at least one header page and at least one page after
                        // them; otherwise it falls through to chunks = null.
                        if (page != 0 && page != pages.size()) {
                            chunks = new ArrayList<>();
                            ByteArrayOutputStream current = null;
                            while (true) {
                                // After the last page the open part is saved and the labelled
                                // block is left with the finished list.
                                if (page >= pages.size()) {
                                    if (current != null) {
                                        chunks.add(current.toByteArray());
                                    }
                                    break split;
                                }
                                int[] entry = pages.get(page);
                                // A single page that cannot fit with the headers under the limit
                                // stops splitting, which then falls through to chunks = null.
                                if (entry[1] + headerBytes > maxBytes) {
                                    break;
                                }
                                // When the next page would push the open part over the limit, that
                                // part is closed and a new one starts.
                                if (current != null && current.size() + entry[1] > maxBytes) {
                                    chunks.add(current.toByteArray());
                                    current = null;
                                }
                                if (current == null) {
                                    current = new ByteArrayOutputStream(maxBytes);
                                    // Each new part begins with the header pages.
                                    current.write(audioData, 0, headerBytes);
                                }
                                current.write(audioData, entry[0], entry[1]);
                                page++;
                            }
                        }
                        break;
                    }
                    default:
                        break;
                }
                // Reached only when splitting failed or the type is not handled, so such oversized
                // input is reported as too large.
                chunks = null;
            }

            if (chunks != null && !chunks.isEmpty()) {
                // The language goes into the query only when it is exactly two lowercase ASCII
                // letters; anything else is sent without it.
                String path = language != null && language.matches("[a-z]{2}")
                        ? "/v1/ai/transcribe?language=".concat(language)
                        : "/v1/ai/transcribe";
                // After consent, MultiTask gets every part with the same handle, path, MIME type
                // and callback.
                requireConsent(context,
                        new ConsentCallback(this,
                                new ErrorCallback(callback, 18),
                                handle,
                                new MultiTask(this, chunks, handle, path, mimeType, callback, 0),
                                2));
                return handle;
            }
            postCallback(
                    new ErrorCallback(callback, 18),
                    new LuckgramAiError("input_too_large", 0));
            return handle;
        } else {
            postCallback(
                    new ErrorCallback(callback, 18),
                    new LuckgramAiError("invalid_request", 0));
            return handle;
        }
    }

    /**
     * Builds a non-streaming translate request and sends it after consent; the handle is returned
     * at once and errors go to the callback on the UI thread.
     */
    public final CancelHandle translateText(Context context,
            String text,
            final String targetLang,
            String sourceLang,
            AiResultCallback callback) {
        final CancelHandle handle = new CancelHandle();
        handle.requestId = "translate";
        JSONObject body = new JSONObject();

        try {
            body.put("task", "translate");
            body.put("to_lang", targetLang);
            body.put("stream", false);
            JSONArray msgArr = new JSONArray();
            msgArr.put(
                    new JSONObject()
                            .put("role", "user")
                            .put("content", text == null ? "" : text));
            body.put("messages", msgArr);
            if (sourceLang != null) {
                body.put("from_lang", sourceLang);
            }
        } catch (Exception e) {
            postCallback(
                    new ErrorCallback(callback, 18),
                    new LuckgramAiError("invalid_request", 0));
            return handle;
        }

        if (text != null) {
            // The limit counts UTF-16 chars from a remote setting, 60000 by default.
            long maxChars = LuckgramSettings.getRemoteLong(60000L, "ai.max_input_chars");
            if ((long) text.length() > maxChars) {
                postCallback(new ErrorCallback(callback, 18), new LuckgramAiError("input_too_large", 0));
                return handle;
            }
        }

        byte[] bytesUtf8 =
                body.toString().getBytes(StandardCharsets.UTF_8);
        // The body is serialized once here and handed as bytes to the consent-gated task.
        requireConsent(context, new ConsentCallback(this, new ErrorCallback(callback, 18), handle, new AiRequestTask(this, handle, bytesUtf8, callback, 1), 2));
        return handle;
    }

    /**
     * Sends an authenticated request and retries once if the server answers 401, registering a new
     * device token in between.
     */
    public final HttpResponse requestWithAuthRetry(
            CancelHandle cancelHandle,
            String method,
            String path,
            String contentType,
            byte[] body,
            String accept,
            HashMap<String, String> additionalHeaders) throws IOException, AiApiException, JSONException {
        int retries = 0;
        while (true) {
            // Each pass takes the token fresh, so after a 401 the cleared token forces a new
            // registration.
            String token = ensureDeviceToken(cancelHandle);
            LinkedHashMap<String, String> headers = new LinkedHashMap<>();
            new StringBuilder("Bearer ").append(token);
            headers.put("Authorization", "Bearer ".concat(token));
            headers.put("Accept", accept);
            if (contentType != null) {
                headers.put("Content-Type", contentType);
            }
            // Extra headers are added last and can replace any header set above, Authorization
            // included.
            if (additionalHeaders != null) {
                headers.putAll(additionalHeaders);
            }
            HttpResponse response = sendAuthorized(cancelHandle, method, path, headers, body);
            // The retry happens only on the first 401; a second 401, like any other status, is
            // returned to the caller.
            if (response.statusCode != 401 || retries != 0) {
                return response;
            }
            // Token was rejected once: drop it and register again
            response.close();
            // Clearing both the cached and the stored token makes ensureDeviceToken register again
            // instead of reusing the rejected one.
            synchronized (this) {
                this.deviceToken = null;
            }
            SecureStore.putSecureString("_device_token", null);
            retries++;
        }
    }

    /**
     * Builds a chat-style request from the messages and sends it after consent; the isAsync flag
     * sets the body's "stream" field and is passed to ChatTask.
     */
    public final CancelHandle runChatTask(
            Context context,
            final String taskType,
            String contentType,
            JSONObject additionalParams,
            List<ChatMessage> messagesList,
            boolean isAsync,
            AiStreamListener streamListener) {
        final CancelHandle handle = new CancelHandle();
        handle.requestId = taskType;
        JSONObject requestBody = new JSONObject();
        int totalChars;
        try {
            JSONArray messagesArray = new JSONArray();
            totalChars = 0;
            // Null content counts as 0 characters and is sent as an empty string.
            for (ChatMessage msg : messagesList) {
                String content = msg.content;
                totalChars += content == null ? 0 : content.length();
                JSONObject msgObj = new JSONObject().put("role", msg.role);
                String msgContent = msg.content;
                if (msgContent == null) {
                    msgContent = "";
                }
                messagesArray.put(msgObj.put("content", msgContent));
            }
            requestBody.put("task", taskType)
                  .put("messages", messagesArray)
                  .put("stream", isAsync);

            // "effect" is added only for the "writing" task.
            if (contentType != null && "writing".equals(taskType)) {
                requestBody.put("effect", contentType);
            }
            if (additionalParams != null) {
                Iterator<String> keys = additionalParams.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // Extra parameters never replace keys already set, so task, messages, stream
                    // and effect stay as built.
                    if (!requestBody.has(key)) {
                        requestBody.put(key, additionalParams.get(key));
                    }
                }
            }
        } catch (Exception e) {
            postCallback(new ErrorCallback(streamListener, 19), new LuckgramAiError("invalid_request", 0));
            return handle;
        }
        long maxChars = LuckgramSettings.getRemoteLong(60000L, "ai.max_input_chars");
        // The total over all messages is checked against the same remote limit as translation.
        if (totalChars > maxChars) {
            postCallback(new ErrorCallback(streamListener, 19), new LuckgramAiError("input_too_large", 0));
            return handle;
        }
        byte[] bodyBytes = requestBody.toString().getBytes(StandardCharsets.UTF_8);
        requireConsent(context, new ConsentCallback(this, new ErrorCallback(streamListener, 19), handle, new ChatTask(this, handle, bodyBytes, isAsync, streamListener, 0), 2));
        return handle;
    }

    /**
     * Returns the device token from memory, then from secure storage, and only then registers with
     * POST /v1/devices; holding the monitor means concurrent callers wait and at most one
     * registration runs at a time.
     */
    public final String ensureDeviceToken(CancelHandle cancel) throws IOException, AiApiException, JSONException {
        synchronized (this) {
            if (this.deviceToken != null) {
                return this.deviceToken;
            }
            this.deviceToken = SecureStore.getSecureString("_device_token");
            if (this.deviceToken != null) {
                return this.deviceToken;
            }
            Locale locale = Locale.getDefault();
            String tag;
            try {
                // Builds a BCP 47 tag from the default locale; if the builder rejects a part, it
                // falls back to the bare language, or "und" when that is empty.
                tag = (new Locale.Builder()).setLanguage(locale.getLanguage()).setScript(locale.getScript()).setRegion(locale.getCountry()).build().toLanguageTag();
            } catch (Exception e) {
                String lang = locale.getLanguage();
                tag = (lang != null && !lang.isEmpty()) ? lang : "und";
            }
            JSONObject body = new JSONObject().put("platform", "android").put("app_version", "13.0.3").put("locale", tag);
            LinkedHashMap<String, String> headers = new LinkedHashMap<>();
            headers.put("Content-Type", "application/json");
            headers.put("Accept", "application/json");
            // The registration goes through sendAuthorized, so it gets the digest header and
            // cancellation check but no Authorization header.
            try (HttpResponse hs = this.sendAuthorized(cancel, "POST", "/v1/devices", headers, body.toString().getBytes(StandardCharsets.UTF_8))) {
                // Any status of 300 or more becomes an exception carrying the parsed server error.
                if (hs.statusCode >= 300) {
                    throw new AiApiException(readError(hs));
                }
                JSONObject resp = new JSONObject(readAll(hs.body));
                String token = optNonEmptyString("token", resp);
                // Either "token" or "device_token" is accepted; a reply with neither is treated as
                // an upstream failure.
                if (token == null) token = optNonEmptyString("device_token", resp);
                if (token == null) {
                    throw new AiApiException(new LuckgramAiError("upstream_unavailable", hs.statusCode));
                }
                // The token is cached in memory and persisted before being returned.
                this.deviceToken = token;
                SecureStore.putSecureString("_device_token", token);
                return token;
            }
        }
    }

    /**
     * Runs one request on the given transport and logs it with timing, proxy label and outcome,
     * then returns or rethrows the result unchanged.
     */
    public final HttpResponse sendLogged(
            HttpTransport transport,
            String tag, String method, String url,
            LinkedHashMap<String, String> headers,
            byte[] body) throws IOException {
        long start = System.currentTimeMillis();
        // The mock transport is logged as "mock"; real ones log the resolved proxy name.
        String proxy = transport == mockClient
                ? "mock"
                : (String) ProxyUtils.resolveProxy().first;
        try {
            // Responses with any status are logged and returned; only exceptions take the failure
            // path.
            HttpResponse res = transport.execute(method, url, headers, body);
            ProxyUtils.buildReport(tag, method, url, res.statusCode, null, start,
                    proxy, res.errorMessage, res.errorCode, res.cancelled);
            return res;
        } catch (IOException | RuntimeException ex) {
            // Failures are logged with status 0, and the thread-local context is attached for real
            // transports.
            ProxyUtils.buildReport(tag, method, url, 0, ex, start,
                    proxy,
                    null,
                    transport == mockClient ? null : (String) requestContext.get(),
                    false);
            throw ex;
        }
    }

    /**
     * Sends an image prompt after consent; unlike the other entry points it returns nothing, so
     * the handle cannot be cancelled by the caller.
     */
    public final void generateImage(Activity activity, String prompt, AiResultCallback callback) {
        CancelHandle handle = new CancelHandle();
        handle.requestId = "image";
        byte[] bodyBytes;
        try {
            JSONObject body = new JSONObject().put("prompt", prompt);
            bodyBytes = body.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            postCallback(new ErrorCallback(callback, 18), new LuckgramAiError("invalid_request", 0));
            return;
        }
        Utilities.Callback cb = new ConsentCallback(this, new ErrorCallback(callback, 18), handle,
                new AiRequestTask(this, handle, bodyBytes, callback, 0), 2);
        requireConsent(activity, cb);
    }

    /**
     * Sends an in-memory body with PUT to an HTTPS URL through the logged transport and returns
     * the status.
     */
    public final int putUpload(CancelHandle handle, String url, String contentType, byte[] body) throws IOException {
        if (!url.startsWith("https://")) throw new IOException("not https");
        LinkedHashMap<String, String> headers = new LinkedHashMap<>();
        headers.put("Content-Type", contentType);
        if (handle.cancelled) throw new IOException("cancelled");
        // try-with-resources closes the response once the status has been read, and the body is
        // never consumed.
        try (HttpResponse response = sendLogged(rateLimiter, "square-upload", "PUT", url, headers, body)) {
            handle.stream = response;
            return response.statusCode;
        }
    }

    /**
     * Queues a background task on the cached pool and returns its handle at once; no consent check
     * is made here.
     */
    public final CancelHandle runInBackground(String endpoint, String taskName, JSONObject payload, AiResultCallback callback) {
        CancelHandle handle = new CancelHandle();
        Runnable task = new BackgroundTask(this, payload, handle, endpoint, taskName, callback, 0);
        executor.execute(task);
        return handle;
    }

    /**
     * Forgets the device token in memory and in storage, then deletes the stored key, so the next
     * request registers again.
     */
    public final void clearSession() {
        synchronized (this) {
            this.deviceToken = null;
        }
        SecureStore.putSecureString("_device_token", null);
        SecureStore.deleteKey();
    }

    /**
     * Common send step: it refuses cancelled handles, adds the body digest header, sends through
     * the logged transport and records the response on the handle.
     */
    public final HttpResponse sendAuthorized(CancelHandle handle, String method, String path, LinkedHashMap<String, String> headers, byte[] body) throws IOException, AiApiException {
        if (handle.cancelled) {
            throw new AiApiException(new LuckgramAiError("cancelled", 0));
        }
        if (body != null) {
            // The header carries the lowercase hex SHA-256 of the exact bytes sent; requests
            // without a body get none.
            headers.put("x-amz-content-sha256", sha256Hex(body));
        }
        HttpResponse response = sendLogged(rateLimiter, handle.requestId, method, path, headers, body);
        // Storing the response on the handle makes it reachable through the handle while it is in
        // use.
        handle.stream = response;
        return response;
    }

    /**
     * Stores the mock flag and drops only the in-memory token, so the next ensureDeviceToken
     * reloads from secure storage.
     */
    public final void setUseMock(boolean useMock) {
        LuckgramSettings.putBoolean2("_ai_use_mock", useMock);
        synchronized (this) {
            this.deviceToken = null;
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Never returns; the RuntimeException return type lets callers write "throw
        // sneakyThrow(e)" so the compiler treats the call as ending the method.
        throw (T) thrown;
    }
}
