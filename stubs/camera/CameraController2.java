// Stand-in for the messenger client's CameraController2 (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package camera;

public class CameraController2 {

    public CameraSession currentSession;

    public void switchCamera(CameraSession session) {
        currentSession = session;
    }
    public void stopPreview() {}
    public app.camera.AudioCapture audioCapture;
    public camera.VideoRecorder videoRecorder;
    public void closeCamera() {}

    /** Recording state of the dual-camera round video recorder. */
    public android.os.Handler workerHandler;
    public android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
    public boolean recording;
    public Object recordingOutput;
    public CameraDevice captureDevice;
    public CameraDevice pendingDevice;
    public boolean avStarted;
    public long segmentStartMs;
    public final CameraHost.EventLogger logger = new CameraHost.EventLogger();
    public final CameraHost.Preview hostHolder = new CameraHost.Preview();
    public Exception lastError;
    public int sessionRefreshes;
    public boolean sessionOpen = true;
    /** Fires when audio and video did not start together in time. */
    public final Runnable startTimeout = () -> {
        if (recording && !avStarted && pendingDevice != null && captureDevice == pendingDevice) {
            pendingDevice = null;
            onRecordingError(new IllegalStateException("Timed out waiting for synchronized audio and video start"));
        }
    };

    public static long elapsedSince(long startMs) {
        return android.os.SystemClock.elapsedRealtime() - startMs;
    }

    public void runPendingStart() {
        if (pendingDevice != null && !recording) {
            recording = true;
        }
    }

    public void refreshSession() {
        sessionRefreshes++;
    }

    public void resumeSession() {
        sessionOpen = true;
    }

    public void closeSession() {
        sessionOpen = false;
    }

    public void stopRecorder() {
        if (videoRecorder != null) {
            videoRecorder.shutdown();
        }
    }

    public void cancelStartTimeout() {
        if (workerHandler != null) {
            workerHandler.removeCallbacks(startTimeout);
        }
    }

    public void onRecordingError(Exception e) {
        lastError = e;
        recording = false;
    }
}
