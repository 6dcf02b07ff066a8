// Stand-in for the media player library (outside code, renamed in the commit): only the members
// media.video.EventForwarder calls.

package media.video;

import android.view.Surface;

public class ChannelFragment {
    public Surface surface;
    public app.dispatch.Disposable dismisser;
    public final SurfaceSlot surfaceHolder = new SurfaceSlot();
    public boolean firstFrameRendered;
    public int renderState;

    public void updateRenderState(int from, int to) {
        if (renderState == from) {
            renderState = to;
        }
    }

    /** Holds the surface the output goes to. */
    public static class SurfaceSlot {
        public Surface surface;

        public void setSurface(Surface surface) {
            this.surface = surface;
        }
    }
}
