// Stand-in for the messenger client's camera host tasks (outside code, as the commit names it):
// kind 3 tells the host that recording stopped.
package camera;

public class HostTask implements Runnable {
    public final CameraHost host;
    public final int kind;

    public HostTask(CameraHost host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void run() {
        host.eventLog.add("task " + kind);
    }
}
