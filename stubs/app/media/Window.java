// Stand-in for the media player library (outside code, renamed in the commit)'s timeline Window: one item's live/seek/dynamic flags, start time and duration.
package app.media;

import app.session.MediaItem;

public class Window {
    public MediaItem mediaItem;
    public boolean isSeekable;
    public boolean isDynamic;
    public boolean live;
    public long windowStartTimeMs = -9223372036854775807L;
    public long elapsedRealtimeEpochOffsetMs = -9223372036854775807L;
    public long durationUs = -9223372036854775807L;

    public boolean isLive() {
        return live;
    }

    public void copyFrom(Window other) {
        mediaItem = other.mediaItem;
        isSeekable = other.isSeekable;
        isDynamic = other.isDynamic;
        live = other.live;
        windowStartTimeMs = other.windowStartTimeMs;
        elapsedRealtimeEpochOffsetMs = other.elapsedRealtimeEpochOffsetMs;
        durationUs = other.durationUs;
    }
}
