// Stand-in for the messenger client's viewer controls-hide task (outside code, as the commit names it): only the members
// media.video.EventForwarder calls.

package app.viewer;

public class StateRunnable implements Runnable {
    @Override
    public void run() {
    }
}
