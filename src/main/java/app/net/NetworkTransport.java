package app.net;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.ai3.AiClient;
import app.ai3.HttpResponse;
import app.ai3.HttpTransport;
import app.ai3.LuckgramSettings;
import app.ai3.ResponseConnection;
import app.article.TranslationCache;
import app.colorpicker.CallbackPayload;
import app.diag.ProxyUtils;

/**
 * HTTP transport of the AI client. With the setting {@code _ai_use_mock} on, every request goes to
 * the in-app mock back end. Otherwise a path ("/v1/...") is sent to the preferred AI endpoint and,
 * when that endpoint can't be reached, to the next ones in turn; the one that answered becomes
 * preferred. Full URLs are sent as they are. Requests go through the app's proxy when one is set.
 * For the diagnostic log the response carries the server's request id (errorMessage), the
 * endpoint used (errorCode) and whether the endpoint was switched (cancelled), and
 * AiClient.requestContext holds the endpoint being tried.
 */
public final class NetworkTransport implements HttpTransport {
    public final int kind;

    public NetworkTransport(int kind) {
        this.kind = kind;
    }

    public static boolean useMock() {
        return LuckgramSettings.getBoolean2("_ai_use_mock", false);
    }

    @Override
    public HttpResponse execute(String method, String url, LinkedHashMap headers, byte[] body) throws IOException {
        if (useMock()) {
            TranslationCache endpoints = AiClient.endpoints();
            String prefix = endpoints.resolve(url);
            return AiClient.getInstance().mockClient.execute(method, prefix != null ? url.substring(prefix.length()) : url, headers, body);
        }
        if (!url.startsWith("/")) {
            return send(method, url, headers, body);
        }
        TranslationCache endpoints = AiClient.endpoints();
        List urls;
        int start;
        synchronized (endpoints) {
            urls = endpoints.urls;
            start = endpoints.index;
        }
        IOException failure = null;
        for (int i = 0; i < urls.size(); i++) {
            int index = (start + i) % urls.size();
            String base = (String) urls.get(index);
            AiClient.requestContext.set(base);
            try {
                HttpResponse response = send(method, base + url, headers, body);
                response.errorCode = base;
                response.cancelled = index != start;
                if (index != start) {
                    synchronized (endpoints) {
                        endpoints.index = index;
                    }
                }
                return response;
            } catch (IOException e) {
                failure = e;
            }
        }
        throw failure != null ? failure : new IOException("no endpoint");
    }

    private static HttpResponse send(String method, String url, Map<String, String> headers, byte[] body) throws IOException {
        CallbackPayload proxy = ProxyUtils.resolveProxy();
        HttpURLConnection conn = ProxyUtils.openProxyConnection(new URL(url), proxy);
        conn.setRequestMethod(method);
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(120000);
        conn.setUseCaches(false);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                conn.setRequestProperty(header.getKey(), header.getValue());
            }
        }
        if (body != null) {
            conn.setDoOutput(true);
            conn.setFixedLengthStreamingMode(body.length);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body);
            }
        }
        int status = conn.getResponseCode();
        InputStream stream = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
        if (stream == null) {
            stream = new java.io.ByteArrayInputStream(new byte[0]);
        }
        HttpResponse response = new HttpResponse(status, conn.getContentType(), stream, new ResponseConnection(conn));
        response.errorMessage = conn.getHeaderField("X-Request-Id");
        return response;
    }
}
