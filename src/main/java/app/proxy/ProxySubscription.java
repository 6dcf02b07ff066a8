/*
 * Record of one subscription URL, the proxy keys imported from it in insertion order, and its last
 * update time.
 */
package app.proxy;

import java.util.LinkedHashSet;

public final class ProxySubscription {
    public final String url;
    public final LinkedHashSet<String> keys = new LinkedHashSet<>();
    public long updated;

    public ProxySubscription(String url) {
        this.url = url;
    }
}
