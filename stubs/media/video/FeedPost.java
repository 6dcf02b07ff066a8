// Stand-in for the media player library (outside code, renamed in the commit): the frame clock of a video sink.
package media.video;

public class FeedPost {
    public int resets;

    public void reset() {
        resets++;
    }
}
