// Stand-in for the media player library (outside code, renamed in the commit): the player that owns the playback service.
package app.dispatch;

import app.playback.PlaybackService;

public class PlayerController {
    public PlaybackService playbackService = new PlaybackService();
}
