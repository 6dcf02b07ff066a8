// Stand-in for the messenger client's VideoRecorder (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package camera;

public class VideoRecorder {

    public long stopTimestampNs;
    public android.os.Handler handler;
    public Runnable stopTimeoutRunnable;
    public void prepare() {}
    public boolean prepared;
    public RuntimeException prepareError;
    public void release() {}

    public boolean shutDown;

    public void shutdown() {
        shutDown = true;
    }

    /** Where the recording ends (microseconds), and the task that finishes it if frames stop. */
    public long endTimeUs;
    public Runnable finishTimeout;
}
