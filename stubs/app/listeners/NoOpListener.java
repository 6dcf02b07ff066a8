// Stand-in for the media player library (outside code, renamed in the commit): a video listener
// that does nothing.
package app.listeners;

import media.format.VideoSize;
import media.video.VideoListener;

public class NoOpListener implements VideoListener {
    @Override
    public void onPlaybackStarted() {
    }

    @Override
    public void onPlaybackStopped() {
    }

    @Override
    public void onVideoSizeChanged(VideoSize size) {
    }

    @Override
    public void onFirstFrameRendered() {
    }
}
