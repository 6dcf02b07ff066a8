// Stand-in for the media player library (outside code, renamed in the commit)'s util constants.
package media.util;

public class MediaUtil {
    public static final String INFO = "media";
}
