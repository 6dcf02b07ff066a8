/*
 * Gathers proxy fields through chained setters, each returning the same builder, and passes them
 * all to a new ProxySettings on build.
 */
package app.builder;

import app.connection.ProxySettings;

public final class ProxySettingsBuilder {
    /**
     * The fields are public, so port and secret, which have no setter, can be assigned directly;
     * left unset, build passes type 1, port 0 and empty strings.
     */
    public int type = 1;
    public String host = "";
    public int port;
    public String username = "";
    public String password = "";
    public String secret = "";

    public ProxySettingsBuilder setType(int type) {
        this.type = type;
        return this;
    }

    public ProxySettingsBuilder setHost(String host) {
        this.host = host;
        return this;
    }

    public ProxySettingsBuilder setUsername(String username) {
        this.username = username;
        return this;
    }

    public ProxySettingsBuilder setPassword(String password) {
        this.password = password;
        return this;
    }

    public ProxySettings build() {
        return new ProxySettings(type, host, port, username, password, secret);
    }
}
