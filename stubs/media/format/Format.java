// Stand-in for the media player library (outside code, renamed in the commit): a media format.
package media.format;

public class Format {
    public String sampleMimeType;
    public int width;
    public int height;
    public float pixelRatio = 1f;

    public Format() {
    }

    public Format(FormatBuilder builder) {
        this.sampleMimeType = builder.sampleMimeType;
        this.width = builder.width;
        this.height = builder.height;
        this.pixelRatio = builder.pixelRatio;
    }
}
