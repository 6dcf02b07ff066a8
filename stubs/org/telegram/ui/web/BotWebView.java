// Stand-in for the messenger client's BotWebView (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package org.telegram.ui.web;

public class BotWebView extends android.webkit.WebView {
    public BotWebContainer container;

    public BotWebView(android.content.Context context) {
        super(context);
    }
}
