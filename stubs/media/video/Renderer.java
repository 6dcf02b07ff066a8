// Stand-in for the media player library (outside code, renamed in the commit): the video sink interface that VideoRenderer implements.
package media.video;

import android.view.Surface;

import java.util.List;

import media.format.Format;
import media.util.SurfaceInfo;

public interface Renderer {
    boolean isReady();

    void setPlaybackSpeed(float speed);

    Surface getSurface();

    void reset();

    boolean queueBuffer(long timestampUs, AddKeywordClickListener buffer);

    boolean supportsFormat(Format format);

    void flush();

    void setListener(EventForwarder listener);

    void setSurface(Surface surface, SurfaceInfo size);

    void setStreamOffset(long offsetUs);

    void signalEndOfStream();

    void setScalingMode(int scalingMode);

    void clearSurface();

    void setFrameListener(FrameListener listener);

    void flushState(boolean resetRenderer);

    void setInputs(List inputs);

    void render(long positionUs, long elapsedRealtimeUs) throws RendererException;

    void setEnabled(boolean enabled);

    void release();

    boolean drain(boolean force);

    void queueInput(Format format, long positionUs, int index, List effects);

    void enableRendering();

    boolean isInitialized();

    void onEnabled();
}
