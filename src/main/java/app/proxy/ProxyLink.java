/*
 * Immutable value describing one proxy (SOCKS5, MTProto or xray share link) whose identity is a
 * canonical string key. equals, hashCode and toString all delegate to toKey, so two links compare
 * equal exactly when their keys match.
 */
package app.proxy;

import app.xray.XrayConfig;

import java.util.Locale;

public final class ProxyLink {
    public final String host;
    public final String password;
    public final int port;
    public final String secret;
    public final String type;
    public final String username;
    public final String xrayConfig;

    /**
     * Null host, username, password and secret become "" and the host is trimmed, so toKey never
     * contains "null". Only the xray config's link string is kept.
     */
    public ProxyLink(String type, String host, int port, String username, String password, String secret, XrayConfig xrayConfig) {
        this.type = type;
        this.host = host == null ? "" : host.trim();
        this.port = port;
        this.username = username == null ? "" : username;
        this.password = password == null ? "" : password;
        this.secret = secret == null ? "" : secret;
        this.xrayConfig = xrayConfig != null ? (String) xrayConfig.link : "";
    }

    public final String toKey() {
        String type = this.type;
        if ("xray".equals(type)) {
            // xray links are keyed by the share link without its "#name" fragment
            String link = this.xrayConfig;
            int indexOf = link.indexOf(35);
            if (indexOf >= 0) {
                link = link.substring(0, indexOf);
            }
            return "xray|" + link;
        }
        return type + "|" + this.host.toLowerCase(Locale.ROOT) + "|" + this.port + "|" + this.username + "|" + this.password + "|" + this.secret;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ProxyLink) && ((ProxyLink) obj).toKey().equals(toKey());
    }

    @Override
    public final int hashCode() {
        return toKey().hashCode();
    }

    @Override
    public final String toString() {
        return toKey();
    }
}
