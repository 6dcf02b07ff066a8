// Stand-in for the messenger client (outside code, renamed in the commit): reports a camera error to the host.
package camera;

public class CameraErrorTask implements Runnable {
    public final CameraHost host;
    public final Exception error;
    public final int kind;

    public CameraErrorTask(CameraHost host, Exception error, int kind) {
        this.host = host;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        host.onError(error);
    }
}
