// Stand-in for the messenger client's c70 (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui.Components;

public class c70 {

    public android.view.View x;
    public int r0;
    public android.animation.ValueAnimator a0;
    public boolean m0;
    public boolean n0;
    public boolean o0;
    public boolean p0;
    public long q0;
    public org.telegram.ui.bm D;
    public void v(boolean p0) {}
    public android.graphics.Bitmap s0;
    public boolean l0;
    public void y() {}
}
