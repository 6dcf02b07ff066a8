// Stand-in for the messenger client's button progress handle (outside code, as the commit names it):
// shown on a dialog button while work runs.
package progress;

public class ProgressHandle {
    public boolean running;

    public void start() {
        running = true;
    }
}
