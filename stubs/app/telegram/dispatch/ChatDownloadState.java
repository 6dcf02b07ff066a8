// Stand-in for the messenger client's ChatDownloadState (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.telegram.dispatch;

public class ChatDownloadState {

    public boolean stopped;

    public void setCallback(app.telegram.dispatch.DownloadCallback p0) {}
}
