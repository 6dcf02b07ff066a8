// Stand-in for the messenger client's media player task (app.playback.PlaybackTask) (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.playback;

public class PlaybackTask {
    public final Player player = new Player();
    public final PlaybackState state = new PlaybackState();

    public static class Player {
        public Thread playbackThread;

        /** Fails when called off the player's thread (any thread while none is set). */
        public void checkThread() {
            if (playbackThread != null && Thread.currentThread() != playbackThread) {
                throw new IllegalStateException("Player is accessed on the wrong thread");
            }
        }
    }
}
