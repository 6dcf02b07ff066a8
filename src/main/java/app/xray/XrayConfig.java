package app.xray;

/**
 * One parsed vless/vmess/trojan/ss share link, as ProxyLinks produces it.
 */
public final class XrayConfig {
    /** The scheme: vless, vmess, trojan or ss. */
    public final String protocol;
    public final String address;
    public final int port;
    /** The display name, taken from the link's "#name" part. */
    public final String label;
    /** The full share link, as passed on to the core's link converter. */
    public final String link;

    public XrayConfig(String protocol, String address, int port, String label, String link) {
        this.protocol = protocol;
        this.address = address;
        this.port = port;
        this.label = label == null ? "" : label;
        this.link = link;
    }
}
