/*
 * Holds one proxy's type, endpoint and credentials, builds one from a proxy link and checks
 * whether it is usable. parse accepts links with missing or bad values; isValid is where those are
 * rejected.
 */
package app.connection;

import android.net.Uri;

import app.builder.ProxySettingsBuilder;

/**
 * The connection settings of one stored proxy entry. type 1 is SOCKS5, 2 MTProto, 3 web.
 */
public final class ProxySettings {
    public final int type;
    public final String host;
    public final int port;
    public final String username;
    public final String password;
    public final String secret;

    public ProxySettings(int type, String host, int port, String username, String password, String secret) {
        this.type = type;
        // Null strings become empty here, so isValid can call trim and isEmpty without null
        // checks.
        this.host = host == null ? "" : host;
        this.port = port;
        this.username = username == null ? "" : username;
        this.password = password == null ? "" : password;
        this.secret = secret == null ? "" : secret;
    }

    public static ProxySettingsBuilder builder() {
        return new ProxySettingsBuilder();
    }

    /**
     * Reads a tg://proxy, tg://socks, tg://webproxy (also the tg: and t.me/telegram.me/
     * telegram.dog forms) link: server, port, and secret or user/pass. Null for other links.
     */
    public static ProxySettings parse(Uri uri) {
        String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase(java.util.Locale.ROOT);
        String text = uri.toString();
        // The query is cut from the raw text at the first '?', so values stay percent-encoded
        // until each is decoded below; any '#' fragment is dropped.
        int question = text.indexOf('?');
        String head = question >= 0 ? text.substring(0, question) : text;
        String query = question >= 0 ? text.substring(question + 1) : "";
        int hash = query.indexOf('#');
        if (hash >= 0) {
            query = query.substring(0, hash);
        }
        String kind;
        if (scheme.equals("tg")) {
            kind = head.substring(3).replace("/", "");
        } else if (scheme.equals("http") || scheme.equals("https")) {
            String linkHost = uri.getHost() == null ? "" : uri.getHost().toLowerCase(java.util.Locale.ROOT);
            if (linkHost.startsWith("www.")) {
                linkHost = linkHost.substring(4);
            }
            if (!linkHost.equals("t.me") && !linkHost.equals("telegram.me") && !linkHost.equals("telegram.dog")) {
                return null;
            }
            // The whole path without slashes must be the kind, so t.me/proxy matches but
            // t.me/a/proxy becomes "aproxy" and is rejected.
            String path = uri.getPath() == null ? "" : uri.getPath().replace("/", "");
            kind = path;
        } else {
            return null;
        }
        kind = kind.toLowerCase(java.util.Locale.ROOT);
        int type = kind.equals("socks") ? 1 : kind.equals("proxy") ? 2 : kind.equals("webproxy") ? 3 : 0;
        if (type == 0) {
            return null;
        }
        String server = null;
        String user = null;
        String pass = null;
        String secret = null;
        int port = 0;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            // Pairs without '=' or with an empty key are skipped; for a repeated key the last
            // value wins.
            if (eq <= 0) {
                continue;
            }
            String key = pair.substring(0, eq).toLowerCase(java.util.Locale.ROOT);
            // Split at the first '=', so a value may itself contain '='.
            String value = Uri.decode(pair.substring(eq + 1));
            switch (key) {
                case "server":
                // Both keys set the host; whichever comes later in the query wins.
                case "url":
                    server = value;
                    break;
                case "port":
                    try {
                        port = Integer.parseInt(value.trim());
                    } catch (NumberFormatException e) {
                        // An unparsable port becomes -1 and a missing one stays 0; isValid rejects
                        // both except for web proxies.
                        port = -1;
                    }
                    break;
                case "user":
                    user = value;
                    break;
                case "pass":
                    pass = value;
                    break;
                case "secret":
                    secret = value;
                    break;
                default:
                    break;
            }
        }
        return new ProxySettings(type, server, port, user, pass, secret);
    }

    /** A host, a port in 1..65535, and for MTProto a secret. */
    public boolean isValid() {
        if (host.trim().isEmpty()) {
            return false;
        }
        // Web proxies need only a host; the port is not checked, so port 0 passes.
        if (type == 3) {
            return true;
        }
        if (port <= 0 || port > 65535) {
            return false;
        }
        // E.g. type 2 with a host, port 443 and an empty secret gives false; type 1 with the same
        // fields gives true.
        return type != 2 || !secret.isEmpty();
    }
}
