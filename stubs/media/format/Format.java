// Stand-in for the media player library (outside code, renamed in the commit): a media format.
package media.format;

public class Format {
    public String sampleMimeType;
    public int width;
    public int height;
    public float frameRate;
}
