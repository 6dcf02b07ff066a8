package app.xray;

/**
 * One stored Xray node: the share link it came from, its server, the loopback SOCKS5 port it is
 * exposed on and the converted outbound JSON.
 */
public final class XrayNode {
    public String link;
    public String protocol;
    public String host;
    public int port;
    public String name;
    /** The loopback port of this node's SOCKS5 inbound. */
    public int local;
    /** The outbound object from convertShareLinksToXrayJson. */
    public String outbound;

    /** Same form as ProxyLink.toKey for xray links: the share link without its "#name". */
    public String toKey() {
        String key = link == null ? "" : link;
        int hash = key.indexOf('#');
        if (hash >= 0) {
            key = key.substring(0, hash);
        }
        return "xray|" + key;
    }
}
