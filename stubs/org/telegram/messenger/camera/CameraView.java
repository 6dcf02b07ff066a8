// Stand-in for a messenger client class (outside code, the camera preview): only what the commit's merged
// UiTask uses.
package org.telegram.messenger.camera;

public class CameraView extends android.widget.FrameLayout {
    public CameraView(android.content.Context context) {
        super(context);
    }

    /** Pinch zoom is off while set. */
    public boolean zoomLocked;
    public float zoom;

    public void setZoom(float zoom) {
        this.zoom = zoom;
    }

    public static void handleSurface(CameraView view, android.graphics.SurfaceTexture surface, int value) {
    }
}
