package app.util;

import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Locale;

import app.proxy.ProxyLink;
import app.proxy2.ProxyLinks;
import app.xray.XrayConfig;

/**
 * Parses proxy links (share links, socks URIs, tg://, t.me, https://t.me) into a
 * {@link ProxyLink}, plus helpers for a YAML-like {@code key: value} format.
 */
public abstract class ProxyLinkParser {

    /**
     * Percent-decodes a URI component. A literal {@code +} is kept as is instead of
     * becoming a space; on any failure the input is returned unchanged.
     */
    public static String urlDecode(String value) {
        try {
            // Plus signs are pre-encoded as %2B because URLDecoder would otherwise decode them to
            // spaces. A malformed percent escape makes decode throw, and the catch then returns
            // the raw input.
            return URLDecoder.decode(value.replace("+", "%2B"), "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }

    /**
     * Extracts the host of a URL without any library (handles {@code [ipv6]:port},
     * user-info, path/query). Returns the host (lowercase unless bracketed) or null.
     */
    public static String extractHost(String url) {
        int scheme = url.indexOf("://");
        if (scheme < 0) {
            return null;
        }
        String rest = url.substring(scheme + 3);
        int end = rest.length();
        // The authority ends at the first '/', '?' or '#', whichever comes first.
        for (int k = 0; k < 3; k++) {
            int p = rest.indexOf("/?#".charAt(k));
            if (p >= 0 && p < end) {
                end = p;
            }
        }
        String authority = rest.substring(0, end);
        // drop user-info
        int at = authority.lastIndexOf('@');
        if (at >= 0) {
            authority = authority.substring(at + 1);
        }
        if (authority.startsWith("[")) {
            int rb = authority.indexOf(']');
            // Returns null when the closing bracket is missing or the brackets are empty ("[]"). A
            // bracketed host is returned without lowercasing.
            return rb > 1 ? authority.substring(1, rb) : null;
        }
        // The last colon separates the port, so "host:8080" yields "host".
        int colon = authority.lastIndexOf(':');
        String host = colon >= 0 ? authority.substring(0, colon) : authority;
        return host.isEmpty() ? null : host.toLowerCase(java.util.Locale.ROOT);
    }

    /** True only for Telegram's own link hosts ({@code t.me}, {@code telegram.me}/{@code .dog}, and subdomains of {@code t.me}). */
    public static boolean isTelegramHost(String url) {
        String host = extractHost(url);
        // The leading dot in ".t.me" keeps a host such as "xt.me" from matching. Only t.me has its
        // subdomains accepted.
        return host != null && (host.equals("t.me") || host.equals("telegram.me") || host.equals("telegram.dog") || host.endsWith(".t.me"));
    }

    /**
     * Scans the body of a flow mapping (the part after the first {@code {}), splitting
     * top-level entries at {@code ,} while respecting quotes and nested {@code {}} /
     * {@code []}, and hands each entry to {@link #parseYamlEntry}. Stops at the end of
     * the map.
     */
    public static void parseFlowMap(String value, String keyPrefix, LinkedHashMap<String, String> out) {
        StringBuilder entry = new StringBuilder();
        int nesting = 0;
        char quote = 0;
        // Scanning starts just after the first '{'. If there is no '{', indexOf gives -1 and the
        // scan starts at index 0.
        for (int i = value.indexOf('{') + 1; i < value.length(); i++) {
            char c = value.charAt(i);
            // Inside quotes every character is kept as is, including commas and brackets, until
            // the same quote character appears again.
            if (quote != 0) {
                entry.append(c);
                // In single quotes '' is one quote character, so the scalar goes on.
                if (c == '\'' && quote == '\'' && i + 1 < value.length() && value.charAt(i + 1) == '\'') {
                    entry.append(c);
                    i++;
                } else if (c == quote) {
                    quote = 0;
                }
            } else if ((c == '"' || c == '\'') && startsScalar(entry)) {
                entry.append(c);
                quote = c;
            } else if (c == '{' || c == '[') {
                nesting++;
                entry.append(c);
            } else if (c == '}' || c == ']') {
                // A closing bracket at depth 0 ends this map. Any text after it is ignored.
                if (nesting == 0) {
                    parseYamlEntry(entry.toString().trim(), keyPrefix, out);
                    return;
                }
                nesting--;
                entry.append(c);
            } else if (c == ',' && nesting == 0) {
                parseYamlEntry(entry.toString().trim(), keyPrefix, out);
                entry.setLength(0);
            } else {
                entry.append(c);
            }
        }
        // This is reached only when the input has no closing bracket. The last pending entry is
        // still parsed, and an empty entry stores nothing.
        parseYamlEntry(entry.toString().trim(), keyPrefix, out);
    }

    /** True when the next character would begin a new scalar in the pending entry. */
    private static boolean startsScalar(StringBuilder entry) {
        String t = entry.toString().trim();
        return t.isEmpty() || ":,[{".indexOf(t.charAt(t.length() - 1)) >= 0;
    }

    /**
     * Parses a proxy link: vless/vmess/trojan/ss share links, socks5h/socks5/socks URIs,
     * and tg://socks?…, tg://proxy?…, t.me/socks?…, t.me/proxy?… links. Returns null
     * for anything else.
     */
    public static ProxyLink parseProxyLink(String text) {
        if (text == null) {
            return null;
        }
        String url = text.trim();
        // The lowercase copy is used only for prefix tests. url keeps its original case for the
        // user, password and secret.
        String lower = text.trim().toLowerCase(java.util.Locale.ROOT);
        // Share links (vless/vmess/trojan/ss) parse to an XrayConfig, wrapped as an xray ProxyLink.
        if (lower.startsWith("vless://") || lower.startsWith("vmess://") || lower.startsWith("trojan://") || lower.startsWith("ss://")) {
            XrayConfig cfg = ProxyLinks.parseProxyLink(url);
            return cfg != null ? new ProxyLink("xray", cfg.address, cfg.port, null, null, null, cfg) : null;
        }
        String params;
        if (lower.startsWith("socks5h://") || lower.startsWith("socks5://") || lower.startsWith("socks://")) {
            String sep;
            if (lower.startsWith("socks5h://")) {
                sep = "socks5h://";
            } else if (lower.startsWith("socks5://")) {
                sep = "socks5://";
            } else {
                sep = "socks://";
            }
            String rest = url.substring(sep.length());
            int end = rest.length();
            for (int k = 0; k < 3; k++) {
                int p = rest.indexOf("/?#".charAt(k));
                if (p >= 0 && p < end) {
                    end = p;
                }
            }
            String hostPort = rest.substring(0, end);
            String user = null;
            String pass = null;
            // Splitting at the last '@' lets an unencoded '@' appear in the password.
            int at = hostPort.lastIndexOf('@');
            if (at >= 0) {
                String u = hostPort.substring(0, at);
                hostPort = hostPort.substring(at + 1);
                // The first ':' splits the user from the password, so the password may itself
                // contain ':'.
                int c = u.indexOf(':');
                user = urlDecode(c >= 0 ? u.substring(0, c) : u);
                // The password is "" when user-info has no colon, and stays null when there is no
                // user-info at all.
                pass = c >= 0 ? urlDecode(u.substring(c + 1)) : "";
            }
            String host;
            String portStr;
            if (hostPort.startsWith("[")) {
                int rb = hostPort.indexOf(']');
                if (rb < 0) {
                    return null;
                }
                host = hostPort.substring(1, rb);
                // A bracketed host needs "]:" followed by at least one character. Otherwise
                // portStr is null, parsePort returns -1 and the link is rejected.
                portStr = hostPort.length() > rb + 2 && hostPort.charAt(rb + 1) == ':' ? hostPort.substring(rb + 2) : null;
            } else {
                int colon = hostPort.lastIndexOf(':');
                // An unbracketed host must carry a port.
                if (colon < 0) {
                    return null;
                }
                host = hostPort.substring(0, colon);
                portStr = hostPort.substring(colon + 1);
            }
            int port = parsePort(portStr);
            return host.isEmpty() || port <= 0 ? null : new ProxyLink("socks5", host, port, user, pass, null, null);
        }
        String body;
        if (lower.startsWith("tg:")) {
            body = url.substring(3);
            if (body.startsWith("//")) {
                body = body.substring(2);
            }
            int questionMark = body.indexOf('?');
            String keyword = (questionMark >= 0 ? body.substring(0, questionMark) : body).toLowerCase(java.util.Locale.ROOT);
            params = questionMark >= 0 ? body.substring(questionMark + 1) : "";
            body = keyword;
        } else if (lower.startsWith("https://") || lower.startsWith("http://") || lower.startsWith("t.me/") || lower.startsWith("telegram.me/")) {
            // only Telegram's own hosts are accepted
            if (!lower.startsWith("http")) {
                url = "https://" + url;
            }
            if (!isTelegramHost(url.toLowerCase(java.util.Locale.ROOT))) {
                return null;
            }
            String rest = url.substring(url.indexOf("://") + 3);
            int slash = rest.indexOf('/');
            if (slash < 0) {
                return null;
            }
            String path = rest.substring(slash + 1);
            int questionMark = path.indexOf('?');
            String keyword = (questionMark >= 0 ? path.substring(0, questionMark) : path).toLowerCase(java.util.Locale.ROOT);
            params = questionMark >= 0 ? path.substring(questionMark + 1) : "";
            body = keyword;
        } else {
            return null;
        }
        // A single trailing slash, as in "proxy/", is tolerated.
        if (body.endsWith("/")) {
            body = body.substring(0, body.length() - 1);
        }
        boolean isMtproto = body.equals("proxy");
        if (!isMtproto && !body.equals("socks")) {
            return null;
        }
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        if (params != null) {
            // Everything after '#' is dropped before the pairs are split.
            int frag = params.indexOf('#');
            String query = frag >= 0 ? params.substring(0, frag) : params;
            String[] pairs = query.split("&");
            for (String pair : pairs) {
                if (!pair.isEmpty()) {
                    int eq = pair.indexOf('=');
                    // Keys are decoded and lowercased, so "Server" and "server" are the same key.
                    String key = urlDecode(eq >= 0 ? pair.substring(0, eq) : pair).toLowerCase(java.util.Locale.ROOT);
                    String value = eq >= 0 ? urlDecode(pair.substring(eq + 1)) : "";
                    // When a key is repeated, the first value wins.
                    if (!map.containsKey(key)) {
                        map.put(key, value);
                    }
                }
            }
        }
        String server = map.get("server");
        int port = parsePort(map.get("port"));
        if (server == null || server.isEmpty() || port <= 0) {
            return null;
        }
        if (!isMtproto) {
            return new ProxyLink("socks5", server, port, map.get("user"), map.get("pass"), null, null);
        }
        String secret = map.get("secret");
        // An MTProto link also needs a non-empty secret.
        return secret == null || secret.isEmpty() ? null : new ProxyLink("mtproto", server, port, null, null, secret, null);
    }

    /**
     * Accepts only 1 to 65535 after trimming, so " 443 " gives 443. Null, blank, non-numeric, "0"
     * or out-of-range input all give -1.
     */
    public static int parsePort(String str) {
        if (str == null) {
            return -1;
        }
        try {
            int p = Integer.parseInt(str.trim());
            return p > 0 && p < 65536 ? p : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Parses one {@code key: value} entry into {@code out} under {@code keyPrefix}.
     * Keys and values are unquoted; a flow map value is parsed recursively, a flow
     * sequence is skipped and an unquoted value loses a trailing {@code " #"} comment.
     * For an empty value (or only a comment) returns the key followed by {@code "."},
     * otherwise null.
     */
    public static String parseYamlEntry(String entry, String keyPrefix, LinkedHashMap<String, String> out) {
        int colon = -1;
        char quote = 0;
        for (int k = 0; k < entry.length(); k++) {
            char c = entry.charAt(k);
            if (quote != 0) {
                if (c == quote) {
                    quote = 0;
                }
            } else if (c == '"' || c == '\'') {
                quote = c;
            } else if (c == ':' && (k + 1 == entry.length() || entry.charAt(k + 1) == ' ')) {
                colon = k;
                break;
            }
        }
        // No key colon, or a colon at index 0, means nothing is stored and null is returned.
        if (colon > 0) {
            String key = keyPrefix + unquote(entry.substring(0, colon).trim());
            String val = entry.substring(colon + 1).trim();
            if (!val.isEmpty() && !val.startsWith("#")) {
                if (val.startsWith("{")) {
                    // Nested keys are joined with ".", so "a: {b: 1}" stores "a.b" = "1".
                    parseFlowMap(val, key + ".", out);
                } else if (val.startsWith("[")) {
                    // flow sequences are not stored
                } else {
                    // Comments are stripped only from unquoted values, so " #" inside a quoted
                    // value is kept.
                    if (!val.startsWith("\"") && !val.startsWith("'")) {
                        int cut = val.indexOf(" #");
                        if (cut >= 0) {
                            val = val.substring(0, cut).trim();
                        }
                    }
                    out.put(key, unquote(val));
                }
            } else {
                return key + ".";
            }
        }
        return null;
    }

    /**
     * Double-quoted text unescapes \" and \\. Single-quoted text turns '' into ', so 'it''s'
     * becomes it's. Anything else is returned unchanged.
     */
    public static String unquote(String s) {
        if (s.length() >= 2 && s.charAt(0) == '"' && s.charAt(s.length() - 1) == '"') {
            return s.substring(1, s.length() - 1).replace("\\\"", "\"").replace("\\\\", "\\");
        }
        return s.length() >= 2 && s.charAt(0) == '\'' && s.charAt(s.length() - 1) == '\'' ? s.substring(1, s.length() - 1).replace("''", "'") : s;
    }
}
