// Stand-in for the messenger client's EglRenderer (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.colorpicker.video;

public class EglRenderer {

    public android.opengl.EGLDisplay eglDisplay;
    public android.opengl.EGLSurface pbufferSurface;
    public android.opengl.EGLContext eglContext;
    public RenderTarget[] targets = new RenderTarget[0];
    public void releaseEgl() {
    }
}
