// Stand-in for the messenger client's RenderTarget (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.colorpicker.video;

public class RenderTarget {

    public android.opengl.EGLSurface eglSurface;
    public android.view.Surface surface;
}
