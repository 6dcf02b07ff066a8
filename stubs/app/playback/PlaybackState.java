// Stand-in for the messenger client's media player state (app.playback.PlaybackState) (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.playback;

public class PlaybackState {
    public final Object lock = new Object();
    public int updates;

    public void update() {
        updates++;
    }
}
