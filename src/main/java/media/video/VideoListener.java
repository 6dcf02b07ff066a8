/*
 * Callbacks for playback start and stop, video size changes and the first rendered frame;
 * VideoRenderer starts out with NO_OP_LISTENER.
 */
package media.video;

import app.listeners.NoOpListener;

import media.format.VideoSize;

public interface VideoListener {
    public static final NoOpListener NO_OP_LISTENER = new NoOpListener();

    void onPlaybackStarted();

    void onPlaybackStopped();

    void onVideoSizeChanged(VideoSize size);

    void onFirstFrameRendered();
}
