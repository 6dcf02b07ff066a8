// Stand-in for the messenger client's camera device wrapper (outside code, as the commit names
// it): one opened camera; start() begins capture and reports through the two callbacks.
package camera;

public class CameraDevice {
    public boolean closed;
    public boolean started;
    public long endTimeMs = Long.MAX_VALUE;
    public CameraCallback onFirstFrame;
    public CameraCallback onError;

    public void start(CameraCallback firstFrame, CameraCallback error) {
        onFirstFrame = firstFrame;
        onError = error;
        started = true;
    }

    public long getEndTimeMs() {
        return endTimeMs;
    }

    public synchronized void release() {
        closed = true;
    }
}
