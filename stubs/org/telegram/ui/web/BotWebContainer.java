// Stand-in for the messenger client's BotWebContainer (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package org.telegram.ui.web;

public class BotWebContainer {
    public android.webkit.WebView webView;
    public boolean checkOrigin;
    public String trustedOrigin;
    public String originHost;
    public WebBridge bridge;
    public final java.util.ArrayList<String> warnings = new java.util.ArrayList<>();

    public void logWarning(String text) {
        warnings.add(text);
    }

    /** scheme://host[:port] of url, or null. */
    public static String extractOrigin(String url) {
        if (url == null) {
            return null;
        }
        android.net.Uri uri = android.net.Uri.parse(url);
        if (uri.getScheme() == null || uri.getHost() == null) {
            return null;
        }
        return uri.getScheme() + "://" + uri.getHost() + (uri.getPort() != -1 ? ":" + uri.getPort() : "");
    }

    public String getOriginHost() {
        return originHost;
    }

    public WebBridge getBridge() {
        return bridge;
    }
}
