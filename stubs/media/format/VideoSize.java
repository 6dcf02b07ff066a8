// Stand-in for the media player library (outside code, renamed in the commit): a video's size.
package media.format;

public class VideoSize {
    public final int width;
    public final int height;

    public VideoSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
