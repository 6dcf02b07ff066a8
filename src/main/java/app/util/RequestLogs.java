/*
 * Turns a RequestLogEntry into one log line of space-separated key=value fields. URLs lose their
 * query, fragment and user info, and free text passes through safe, which keeps only letters,
 * digits and -_./:$ and caps the length. describeRequest builds the full line from
 * formatTimestamp, redactUrl, appendParam and safe, which are also public on their own except
 * formatTimestamp.
 */
package app.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import j$.util.DesugarTimeZone;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.diag.RequestLogEntry;
import org.telegram.ui.ClassRegistry;

public abstract class RequestLogs {

    @NonNull
    public static String describeRequest(@NonNull RequestLogEntry request, @Nullable String hintHost) {
        // Starts with the raw epoch milliseconds followed by the same instant formatted in UTC.
        StringBuilder sb = new StringBuilder(160);
        sb.append(request.timestamp);
        sb.append(' ');
        sb.append(formatTimestamp(request.timestamp));
        appendParam(sb, "feature", request.feature);
        String redactedUrl = redactUrl(request.url, hintHost);
        // route= is written even when no route is set; a route is capped at 8 characters and
        // separated from the URL by a space.
        sb.append(" route=");
        sb.append(request.route != null ? safe(8, request.route) + " " : "");
        sb.append(redactedUrl);
        // Only positive status codes are written; zero and negatives are left out.
        if (request.status > 0) {
            sb.append(" status=").append(request.status);
        }
        appendParam(sb, "exception", request.exception);
        // A tg field appears when either the code is nonzero or a message exists: code 0 with
        // message FLOOD gives " tg=0:FLOOD".
        if (request.tgCode != 0 || request.tgMessage != null) {
            sb.append(" tg=").append(request.tgCode);
            if (request.tgMessage != null) {
                sb.append(':').append(safe(64, request.tgMessage));
            }
        }
        // A zero duration is written; negative values are omitted.
        if (request.durationMs >= 0) {
            sb.append(" ms=").append(request.durationMs);
        }
        appendParam(sb, "proxy", request.proxy);
        appendParam(sb, "rid", request.requestId);
        appendParam(sb, "endpoint", request.endpoint);
        // Written only when true, as switched=1.
        if (request.switched) {
            sb.append(" switched=1");
        }
        return sb.toString();
    }

    public static String redactUrl(String url, String hintHost) {
        // Null or empty URLs become "-" so the line always has a URL token.
        if (url == null || url.isEmpty()) {
            return "-";
        }
        // Cuts at whichever of ? or # comes first, so neither query nor fragment reaches the log.
        int cut = url.indexOf('?');
        int hashCut = url.indexOf('#');
        if (cut < 0) {
            cut = hashCut;
        } else if (hashCut >= 0) {
            cut = Math.min(cut, hashCut);
        }
        String redacted = cut >= 0 ? url.substring(0, cut) : url;
        // Only URLs containing :// are reshaped; anything else is just filtered and capped by
        // safe.
        int schemeIndex = redacted.indexOf("://");
        if (schemeIndex >= 0) {
            String afterScheme = redacted.substring(schemeIndex + 3);
            int at = afterScheme.indexOf('@');
            int slash = afterScheme.indexOf('/');
            // An @ counts as user info only before the first slash, so an @ inside the path is
            // kept.
            if (at >= 0 && (slash < 0 || at < slash)) {
                afterScheme = afterScheme.substring(at + 1);
                slash = afterScheme.indexOf('/');
            }
            String authority = slash >= 0 ? afterScheme.substring(0, slash) : afterScheme;
            // A URL with no path after the authority gets "/".
            String path = slash >= 0 ? afterScheme.substring(slash) : "/";
            if (hintHost == null || !authority.equalsIgnoreCase(hintHost)) {
                path = ClassRegistry.concat(authority, path);
            }
            redacted = path;
        }
        return safe(160, redacted);
    }

    private static String formatTimestamp(long timestamp) {
        // Builds a new formatter per call because SimpleDateFormat is not thread-safe; the pattern
        // ends in a literal Z for UTC.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(DesugarTimeZone.getTimeZone("UTC"));
        return format.format(new Date(timestamp));
    }

    public static void appendParam(StringBuilder sb, String key, String value) {
        // Skips null or empty values entirely; others are capped at 64 characters.
        if (value != null && !value.isEmpty()) {
            sb.append(' ').append(key).append('=').append(safe(64, value));
        }
    }

    /**
     * text must be non-null. Copies at most maxLen characters, replacing each disallowed one with
     * '_': safe(4, "a b?cd") yields "a_b_".
     */
    public static String safe(int maxLen, String text) {
        StringBuilder out = new StringBuilder(Math.min(text.length(), maxLen));
        for (int i = 0; i < text.length() && out.length() < maxLen; i++) {
            char ch = text.charAt(i);
            if ((ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z') || (ch >= '0' && ch <= '9')
                    || ch == '-' || ch == '_' || ch == '.' || ch == '/' || ch == ':' || ch == '$') {
                out.append(ch);
            } else {
                out.append('_');
            }
        }
        return out.toString();
    }
}
