// Stand-in (absent from the commit): the "WEB proxy" Base64 bridge that TaskDispatcher kind 28
// retries. It records its state; installBridge marks the bridge installed, stopTransport stops it.
package app.webproxy;

import android.webkit.WebView;

import app.chat.ChatMessage2;

public class KeyCallback {
    public final Object lock = new Object();
    public boolean destroyed;
    public WebView webView;
    public ChatMessage2 currentMessage;
    public boolean bridgeInstalled;
    public boolean retried;
    public boolean stopped;

    public void installBridge() {
        synchronized (lock) {
            bridgeInstalled = true;
        }
    }

    public void stopTransport() {
        stopped = true;
    }
}
