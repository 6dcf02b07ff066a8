// Stand-in for the media player library (outside code, renamed in the commit): a format builder.
package media.format;

public class FormatBuilder {
    public String sampleMimeType;
    public int width = -1;
    public int height = -1;
    public float pixelRatio = 1f;
}
