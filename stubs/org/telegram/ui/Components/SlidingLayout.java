// Stand-in for the messenger client's SlidingLayout (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui.Components;

public class SlidingLayout {

    public Object getMeasuredHeight() { return null; }
    public Object getTranslationY() { return null; }
    public static int IN_OUT_OFFSET_Y;
    public Object getHeight() { return null; }

    public void setInOutOffset(Object p0) {}
}
