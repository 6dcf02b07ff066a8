package app.util;

import java.util.Locale;

/**
 * Small URL helpers for scanned or pasted text. Text without a scheme is read as a web address.
 */
public abstract class LinkUtils {

    /** Adds "https://" to text that has no scheme; text with a scheme is returned as is. */
    public static String normalize(String text) {
        String trimmed = text.trim();
        String lower = trimmed.toLowerCase(Locale.ROOT);
        if (lower.contains("://") || lower.startsWith("tg:") || lower.startsWith("mailto:")) {
            return trimmed;
        }
        return "https://" + trimmed;
    }

    /**
     * The host of an http(s) or scheme-less address, lower-cased, without user info or port.
     * Null for other schemes and for text whose host has no dot.
     */
    public static String getHost(String text) {
        String rest = text.trim();
        int scheme = rest.indexOf("://");
        if (scheme >= 0) {
            String name = rest.substring(0, scheme).toLowerCase(Locale.ROOT);
            if (!name.equals("http") && !name.equals("https")) {
                return null;
            }
            rest = rest.substring(scheme + 3);
        } else if (rest.indexOf(':') >= 0 && rest.indexOf(':') < firstOf(rest, "/?#")
                && !Character.isDigit(rest.charAt(Math.min(rest.indexOf(':') + 1, rest.length() - 1)))) {
            // another scheme such as "tg:" or "mailto:"
            return null;
        }
        String host = rest.substring(0, firstOf(rest, "/?#"));
        int at = host.lastIndexOf('@');
        if (at >= 0) {
            host = host.substring(at + 1);
        }
        int colon = host.lastIndexOf(':');
        if (colon >= 0 && !host.endsWith("]")) {
            host = host.substring(0, colon);
        }
        host = host.toLowerCase(Locale.ROOT);
        if (host.startsWith("www.")) {
            host = host.substring(4);
        }
        if (host.isEmpty() || (host.indexOf('.') < 0 && !host.startsWith("["))) {
            return null;
        }
        return host;
    }

    /** The path of an address without the leading and trailing '/', query or fragment; "" if none. */
    public static String getPath(String text) {
        String rest = text.trim();
        int scheme = rest.indexOf("://");
        if (scheme >= 0) {
            rest = rest.substring(scheme + 3);
        }
        int slash = rest.indexOf('/');
        int end = firstOf(rest, "?#");
        if (slash < 0 || slash > end) {
            return "";
        }
        String path = rest.substring(slash, end);
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        while (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        return path;
    }

    private static int firstOf(String text, String chars) {
        int result = text.length();
        for (int i = 0; i < chars.length(); i++) {
            int index = text.indexOf(chars.charAt(i));
            if (index >= 0 && index < result) {
                result = index;
            }
        }
        return result;
    }
}
