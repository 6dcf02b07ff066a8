// Stand-in for the messenger client's DelayedRunnable (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.telegram.dispatch;

public class DelayedRunnable implements Runnable {

    @Override
    public void run() {}

    public DelayedRunnable(app.telegram.dispatch.ChatDownloadState p0, int p1) {
    }
}
