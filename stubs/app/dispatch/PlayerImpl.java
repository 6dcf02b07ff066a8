// Stand-in for the media player library (outside code, renamed in the commit): only the members
// app.folders.RunnableDispatcher calls.

package app.dispatch;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class PlayerImpl {
    public Context context;
    public app.bitstream.ThreadBoundValue audioSessionState = new app.bitstream.ThreadBoundValue();
    public Object surface;
    public int surfaceWidth;
    public int surfaceHeight;
    /** Messages sent to renderers: {trackType, messageType, payload}. */
    public final List<Object[]> rendererMessages = new ArrayList<>();

    public void sendRendererMessage(int trackType, int messageType, Object payload) {
        rendererMessages.add(new Object[] {trackType, messageType, payload});
    }

    public void setSurface(Object surface) {
        this.surface = surface;
    }

    public void onSurfaceSizeChanged(int width, int height) {
        surfaceWidth = width;
        surfaceHeight = height;
    }
}
