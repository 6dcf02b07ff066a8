// Stand-in for the messenger client's SurfaceListener (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui.Components;

public class SurfaceListener {

    public android.view.TextureView.SurfaceTextureListener callback;
}
