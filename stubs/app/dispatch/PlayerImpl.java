// Stand-in for the media player library (outside code, renamed in the commit): only the members
// app.folders.RunnableDispatcher calls.

package app.dispatch;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class PlayerImpl {
    public Context context;
    public app.bitstream.ThreadBoundValue audioSessionState = new app.bitstream.ThreadBoundValue();
    public Object surface;
    public int surfaceWidth;
    public int surfaceHeight;
    /** Messages sent to renderers: {trackType, messageType, payload}. */
    public final List<Object[]> rendererMessages = new ArrayList<>();

    /**
     * Only appends {trackType, messageType, payload} to rendererMessages; nothing is delivered to
     * any renderer in this stub.
     */
    public void sendRendererMessage(int trackType, int messageType, Object payload) {
        rendererMessages.add(new Object[] {trackType, messageType, payload});
    }

    public void setSurface(Object surface) {
        this.surface = surface;
    }

    public void onSurfaceSizeChanged(int width, int height) {
        surfaceWidth = width;
        surfaceHeight = height;
    }

    // Playlist and transport state read by app.player.BasePlayer.
    public final app.media.Timeline timeline = new app.media.Timeline();
    public final List<Object> mediaItems = new ArrayList<>();
    public int currentMediaItemIndex;
    public int repeatMode;
    public boolean shuffleModeEnabled;
    public boolean playingAd;
    public long seekForwardIncrementMs = 15000;
    public long seekBackIncrementMs = 5000;
    public long maxSeekToPreviousPositionMs = 3000;
    public long currentPosition;
    public long contentPosition;
    public long bufferedPosition;
    public long duration = -9223372036854775807L;
    public app.media.PlaybackParameters playbackParameters = new app.media.PlaybackParameters(1f, 1f);
    public boolean playWhenReady;
    public int playbackState = 1;
    public int playbackSuppressionReason;
    public final java.util.Set<Integer> availableCommands = new java.util.HashSet<>();

    /**
     * Empty in this stub, so calls from any thread pass; the library's player checks that it is
     * called on its application thread.
     */
    public void verifyApplicationThread() {
    }

    public app.media.Timeline getCurrentTimeline() {
        return timeline;
    }

    public int getCurrentMediaItemIndex() {
        return currentMediaItemIndex;
    }

    public boolean isPlayingAd() {
        return playingAd;
    }

    public long getCurrentPosition() {
        return currentPosition;
    }

    public long getContentPosition() {
        return contentPosition;
    }

    public long getBufferedPosition() {
        return bufferedPosition;
    }

    public long getDuration() {
        return duration;
    }

    public app.media.PlaybackParameters getPlaybackParameters() {
        return playbackParameters;
    }

    public void setPlaybackParameters(app.media.PlaybackParameters parameters) {
        playbackParameters = parameters;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public int getPlaybackSuppressionReason() {
        return playbackSuppressionReason;
    }

    public void setMediaItems(List<?> items) {
        setMediaItems(0, 0, items);
    }

    public void setMediaItems(long startPositionMs, int startIndex, List<?> items) {
        mediaItems.clear();
        mediaItems.addAll(items);
        currentMediaItemIndex = startIndex;
        currentPosition = startPositionMs;
        syncTimeline();
    }

    public void addMediaItems(int index, List<?> items) {
        mediaItems.addAll(Math.min(index, mediaItems.size()), items);
        syncTimeline();
    }

    public void removeMediaItems(int fromIndex, int toIndex) {
        mediaItems.subList(fromIndex, Math.min(toIndex, mediaItems.size())).clear();
        syncTimeline();
    }

    public void replaceMediaItems(int fromIndex, int toIndex, List<?> items) {
        removeMediaItems(fromIndex, toIndex);
        addMediaItems(fromIndex, items);
    }

    public void moveMediaItems(int fromIndex, int toIndex, int newIndex) {
        List<Object> moved = new ArrayList<>(mediaItems.subList(fromIndex, toIndex));
        mediaItems.subList(fromIndex, toIndex).clear();
        mediaItems.addAll(Math.min(newIndex, mediaItems.size()), moved);
        syncTimeline();
    }

    /**
     * Rebuilds the timeline as one window per media item, holding only the item when it is a
     * MediaItem and null otherwise; the windows get no duration or position data.
     */
    private void syncTimeline() {
        timeline.windows.clear();
        for (Object item : mediaItems) {
            app.media.Window window = new app.media.Window();
            window.mediaItem = item instanceof app.session.MediaItem ? (app.session.MediaItem) item : null;
            timeline.windows.add(window);
        }
    }
}
