// Stand-in for the web view library's web message listener (outside code, short name v4.a_2): h gets
// a message posted by a page (view, message, source origin, main frame, reply proxy).
package v4;

public interface a_2 {
    void h(android.webkit.WebView webView, b9.u message, android.net.Uri sourceOrigin, boolean isMainFrame, w4.g replyProxy);
}
