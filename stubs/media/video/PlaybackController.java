// Stand-in for the media player library (outside code, renamed in the commit): the frame-release controller.
package media.video;

public class PlaybackController {
    public boolean started;
    public DisplayMonitor displayMonitor;
    public int scalingMode;
    public int updates;

    public void update() {
        updates++;
    }

    public void applyScalingMode(boolean force) {
        updates++;
    }

    public void reset() {
        started = false;
    }
}
