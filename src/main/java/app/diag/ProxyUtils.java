/*
 * Picks the network route for HTTP traffic from the current proxy setting, opens connections on
 * that route, queues request log reports and trims timestamped log files. resolveProxy publishes
 * the SOCKS host, port and credentials into volatile static fields and installs SocksAuthenticator
 * once. That authenticator reads those fields when the runtime asks for SOCKS credentials, so
 * resolveProxy must run before a SOCKS connection needs authentication. Reports from logError,
 * buildReport and logEvent all pass through submitReport onto one background thread.
 */
package app.diag;

import app.ai3.AiClient;
import app.ai3.LuckgramWorker;
import app.article.TranslationCache;
import app.colorpicker.CallbackPayload;
import app.connection.ProxySettings;
import app.util.RequestLogs;
import app.xray.NamedThreadFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Authenticator;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.telegram.messenger.SharedConfig;

public abstract class ProxyUtils {
    /**
     * These four fields are written only by resolveProxy on the socks5 route and read by
     * SocksAuthenticator on other threads, hence volatile.
     */
    public static volatile String proxyHost;
    public static volatile int proxyPort;
    public static volatile String proxyPassword;
    public static volatile String proxyUser;
    /**
     * Guards the one-time Authenticator.setDefault, and is read and written only inside the class
     * lock.
     */
    public static boolean authRegistered;
    public static boolean proxyChecked;
    /**
     * A single worker thread, so report jobs run one at a time in submission order.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor(new NamedThreadFactory(12));

    /**
     * Returns a payload whose second value is the SOCKS Proxy or null. Only an enabled SOCKS5
     * proxy with a non-blank host and a port from 1 to 65535 gives "socks5"; the same proxy with
     * port 0 falls back to "direct". An enabled MTProto or web proxy gives a named route without a
     * Proxy.
     */
    public static CallbackPayload resolveProxy() {
        ProxySettings settings;
        boolean proxyActive;
        try {
            org.telegram.messenger.SharedConfig.ProxyInfo currentProxy =
                    SharedConfig.currentProxy;
            proxyActive =
                    SharedConfig.isProxyEnabled() && currentProxy != null;
            settings = currentProxy != null ? currentProxy.settings : null;
        } catch (Throwable ignored) {
            proxyActive = false;
            settings = null;
        }
        boolean useProxy = proxyActive && settings != null;
        String fieldName = null;
        if (settings != null) {
            int type = settings.type;
            if (type == 1) {
                fieldName = "SOCKS5";
            } else if (type == 2) {
                fieldName = "MTPROTO";
            } else if (type == 3) {
                fieldName = "WEB";
            } else {
                throw new NullPointerException();
            }
        }
        String proxyHost = settings != null ? settings.host : null;
        int proxyPort = settings != null ? settings.port : 0;
        String name = "direct";
        if (useProxy && fieldName != null) {
            switch (fieldName) {
                case "SOCKS5":
                    if (proxyHost == null || proxyHost.trim().isEmpty() || proxyPort <= 0 || proxyPort >= 65536) {
                        break;
                    }
                    name = "socks5";
                    break;
                case "WEB":
                    name = "web-direct";
                    break;
                case "MTPROTO":
                    name = "mtproto-direct";
                    break;
            }
        }
        if (!"socks5".equals(name)) {
            return new CallbackPayload(name, null, false, 29);
        }
        // The fields are set on every socks5 resolve, so a later proxy change replaces what the
        // installed authenticator reads.
        ProxyUtils.proxyHost = settings.host;
        ProxyUtils.proxyPort = settings.port;
        ProxyUtils.proxyUser = settings.username;
        ProxyUtils.proxyPassword = settings.password;
        synchronized (ProxyUtils.class) {
            if (!ProxyUtils.authRegistered) {
                ProxyUtils.authRegistered = true;
                Authenticator.setDefault(new SocksAuthenticator());
            }
        }
        // The address is left unresolved, so the hostname is handed to the SOCKS proxy instead of
        // being looked up locally.
        return new CallbackPayload(name, new Proxy(Proxy.Type.SOCKS, InetSocketAddress.createUnresolved(settings.host, settings.port)), false, 29);
    }

    /**
     * Looks up the host of the selected AI endpoint under the endpoint list's lock. If that fails,
     * the host stays null and the report is still built; if describing the request fails, the
     * report is dropped without an error.
     */
    public static void submitReport(RequestLogEntry info) {
        String requestHost = null;
        String text;
        String report;
        try {
            try {
                TranslationCache endpoints = AiClient.endpoints();
                synchronized (endpoints) {
                    text = (String) ((List) endpoints.items).get(endpoints.index);
                }
                requestHost = new URL(text).getHost();
            } catch (Exception ignored) {
            }
            report = RequestLogs.describeRequest(info, requestHost);
        } catch (Throwable ignored) {
            return;
        }
        executor.execute(new LuckgramWorker(report, 1));
    }

    public static void logError(String tag, String message, String detail, int code, Throwable th, long timestamp, String requestHost, String requestMethod) {
        buildReport(tag, message, detail, code, th, timestamp, requestHost, requestMethod, null, false);
    }

    /**
     * Fills a log entry from the arguments; durationMs is the time since timestamp, floored at 0,
     * so a future timestamp gives 0 instead of a negative value.
     */
    public static void buildReport(String tag, String message, String method, int code, Throwable th, long timestamp, String stack, String extra, String headers, boolean body) {
        RequestLogEntry report = new RequestLogEntry();
        report.endpoint = headers;
        report.switched = body;
        report.timestamp = timestamp;
        report.feature = tag;
        report.route = message;
        report.url = method;
        report.status = code;
        report.exception = th != null ? th.getClass().getSimpleName() : null;
        report.durationMs = Math.max(0L, System.currentTimeMillis() - timestamp);
        report.proxy = stack;
        report.requestId = extra;
        submitReport(report);
    }

    /**
     * Records an event at the current time, storing a null eventText as an empty string.
     */
    public static void logEvent(String tag, int detail, String message, String eventText) {
        RequestLogEntry report = new RequestLogEntry();
        report.timestamp = System.currentTimeMillis();
        report.feature = tag;
        report.url = message;
        report.tgCode = detail;
        report.tgMessage = eventText != null ? eventText : "";
        submitReport(report);
    }

    /**
     * A payload without a Proxy connects directly. An IOException from opening is rethrown
     * unchecked, so callers get it even though the method declares nothing.
     */
    public static HttpURLConnection openProxyConnection(URL url, CallbackPayload cb) {
        Proxy proxy = (Proxy) cb.second;
        if (proxy == null) {
            proxy = Proxy.NO_PROXY;
        }
        try {
            return (HttpURLConnection) url.openConnection(proxy);
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * A missing file yields an empty list; lines are decoded as UTF-8 and have no line
     * terminators.
     */
    public static ArrayList readLines(File file) throws IOException {
        ArrayList lines = new ArrayList();
        if (!file.exists()) {
            return lines;
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    return lines;
                }
                lines.add(line);
            }
        }
    }

    // Keeps the newest lines from the last seven days, up to 1.5 MiB of UTF-8 text.
    public static void trimOldLines(File file) throws IOException {
        if (!file.exists()) {
            return;
        }
        ArrayList lines = readLines(file);
        long now = System.currentTimeMillis();
        ArrayList kept = new ArrayList();
        long total = 0;
        // Walks from the last line backwards, so the newest lines claim the byte budget first.
        int i = lines.size() - 1;
        while (true) {
            if (i < 0) {
                break;
            }
            String line = (String) lines.get(i);
            // Each line must start with epoch milliseconds followed by a space. Lines without a
            // parsable prefix keep -1 and are dropped, as are lines older than 604800000 ms (seven
            // days); a timestamp in the future passes the age check.
            long ts = -1;
            if (line != null) {
                int sep = line.indexOf(' ');
                if (sep > 0) {
                    try {
                        ts = Long.parseLong(line.substring(0, sep));
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
            if (ts >= 0 && now - ts <= 604800000L) {
                // UTF-8 encoded length of the line
                long lineBytes = 0;
                int ci = 0;
                int clen = line.length();
                // Counts UTF-8 bytes without encoding: a char under 128 is one byte, under 2048
                // two, a surrogate pair four (its low half is skipped), and any other char three.
                // So "aé" counts 3, plus 1 for the newline.
                while (ci < clen) {
                    char c = line.charAt(ci);
                    if (c < 128) {
                        lineBytes++;
                    } else if (c < 2048) {
                        lineBytes += 2;
                    } else if (Character.isHighSurrogate(c)) {
                        lineBytes += 4;
                        ci++;
                    } else {
                        lineBytes += 3;
                    }
                    ci++;
                }
                long lineBytes2 = lineBytes + 1;
                total += lineBytes2;
                // The first line that pushes the total past 1572864 bytes (1.5 MiB) stops the
                // scan, so it and every older line are dropped, even a smaller older line that
                // would still fit.
                if (total > 1572864) {
                    break;
                }
                kept.add(0, line);
            }
            i--;
        }
        // Truncates the file and rewrites only the kept lines, each ending in "\n"; if none were
        // kept, the file is left empty.
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, false), StandardCharsets.UTF_8)) {
            int i2 = 0;
            int size = kept.size();
            while (i2 < size) {
                Object t = kept.get(i2);
                i2++;
                writer.write((String) t);
                writer.write(10);
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // checked exception propagates unchanged; the return type only lets callers write "throw".
        throw (T) thrown;
    }
}
