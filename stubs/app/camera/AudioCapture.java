// Stand-in for the messenger client's AudioCapture (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.camera;

public class AudioCapture {

    /** Long.MAX_VALUE until a sample was captured. */
    public long lastTimestampUs = Long.MAX_VALUE;

    public long getLastTimestampUs() {
        return lastTimestampUs;
    }

    public void release() {}
}
