// Stand-in for the messenger client's CameraHost (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package camera;

public class CameraHost {

    public int switchCount;
    public boolean switchInProgress;
    public final java.util.ArrayList<String> eventLog = new java.util.ArrayList<>();
    public final Preview preview = new Preview();
    /** Holds the round camera preview view once it is created. */
    public static class Preview {
        public Object value;
    }
    public void onCameraSwitchStarted() {}
    public void onError(Exception p0) {}

    /** The camera thread's handler. */
    public android.os.Handler handler;
    public final EventLogger logger = new EventLogger();
    public long snapshotStartTime;
    public Object snapshotListener;
    public int snapshotsFinished;

    /** The camera session's event log. */
    public static class EventLogger {
        public final java.util.ArrayList<String> lines = new java.util.ArrayList<>();

        public void log(String line) {
            lines.add(line);
        }
    }

    public static long elapsedMs(long startTime) {
        return android.os.SystemClock.elapsedRealtime() - startTime;
    }

    public void finishSnapshot() {
        snapshotsFinished++;
    }

    /** The camera view's delegate. */
    public Object delegate;
}
