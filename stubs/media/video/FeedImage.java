// Stand-in for the media player library (outside code, renamed in the commit): the frame release helper of a video sink.
package media.video;

import android.view.Surface;

import media.util.Clock;

public class FeedImage {
    public Clock clock;
    public boolean started;
    public long lastFrameUs = -9223372036854775807L;
    public final PlaybackController controller = new PlaybackController();
    public long offsetUs = -9223372036854775807L;
    public long startTime = -9223372036854775807L;
    public int state;
    public boolean eos;
    public float playbackSpeed = 1f;
    public float pixelRatio = 1f;
    public Surface surface;
    public boolean enabled;

    public void setPlaybackSpeed(float speed) {
        playbackSpeed = speed;
    }

    public void reset() {
        started = false;
        lastFrameUs = -9223372036854775807L;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public void setPixelRatio(float ratio) {
        pixelRatio = ratio;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Whether output is drained; nothing is queued here. */
    public boolean drainOutput(boolean force) {
        return true;
    }
}
