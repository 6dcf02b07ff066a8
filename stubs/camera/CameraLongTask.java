// Stand-in for the messenger client (outside code, renamed in the commit): reports a finished snapshot's duration on the camera thread.
package camera;

public class CameraLongTask implements Runnable {
    public static volatile long lastValue;
    public final CameraHost host;
    public final long value;
    public final int kind;

    public CameraLongTask(CameraHost host, long value, int kind) {
        this.host = host;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        lastValue = value;
    }
}
