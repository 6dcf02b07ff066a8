// Stand-in for the media player library (outside code, renamed in the commit): a surface's size.
package media.util;

public class SurfaceInfo {
    public final int width;
    public final int height;

    public SurfaceInfo(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
