// Stand-in for the media player library (outside code, renamed in the commit): the player engine; currentTimeline is its timeline.
package app.player;

public class PlaybackEngine {
    public Object timeline;

    public Object currentTimeline() {
        return timeline;
    }
}
