// Stand-in for the media player library's player listener (library internals, renamed in the
// commit as app.player.PlayerEventListener).
package app.player;

import app.dispatch.PlaybackFailure;

public interface PlayerEventListener {
    void onPlayerError(PlaybackFailure error);

    void onRenderedFirstFrame();
}
