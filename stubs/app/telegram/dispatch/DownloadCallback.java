// Stand-in for the messenger client's DownloadCallback (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.telegram.dispatch;

public class DownloadCallback {

    public DownloadCallback(app.telegram.dispatch.DownloadTarget p0, int p1) {
    }
}
