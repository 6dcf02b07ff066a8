/*
 * Supplies the SOCKS username and password published by ProxyUtils, and nothing for other
 * protocols.
 */
package app.diag;

import java.net.Authenticator;
import java.net.PasswordAuthentication;
import java.util.Locale;

public final class SocksAuthenticator extends Authenticator {
    @Override
    public final PasswordAuthentication getPasswordAuthentication() {
        String protocol = getRequestingProtocol();
        int i = ProxyUtils.proxyPort;
        String str = ProxyUtils.proxyUser;
        // Credentials are given only when a SOCKS request targets the stored port and either the
        // stored host or no host, and a non-empty username is set; a null password becomes empty.
        if (protocol != null && protocol.toUpperCase(Locale.US).startsWith("SOCKS") && str != null && !str.isEmpty()) {
            String host = getRequestingHost();
            if (getRequestingPort() == i
                    && (host == null || host.equalsIgnoreCase(ProxyUtils.proxyHost))) {
                String password = ProxyUtils.proxyPassword;
                return new PasswordAuthentication(str, (password != null ? password : "").toCharArray());
            }
            return null;
        }
        return null;
    }
}
