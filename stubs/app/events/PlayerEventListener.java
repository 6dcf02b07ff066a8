// Stand-in for the messenger client's video player delegate (outside code, as the commit names it): only the members
// media.video.EventForwarder calls.

package app.events;

import android.graphics.SurfaceTexture;

import media.analytics.Event;

import org.telegram.ui.Components.PlayerCore;

public interface PlayerEventListener {
    void onStateChanged(boolean playWhenReady, int playbackState);

    void onError(PlayerCore player, Exception e);

    void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio);

    void onRenderedFirstFrame();

    void onRenderedFirstFrame(Event event);

    void onSurfaceTextureUpdated(SurfaceTexture texture);

    boolean onSurfaceDestroyed(SurfaceTexture texture);

    void onSeekStarted(Event event);

    void onSeekFinished(Event event);
}
