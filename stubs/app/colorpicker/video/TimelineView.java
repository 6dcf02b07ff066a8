// Stand-in for the messenger client's TimelineView (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.colorpicker.video;

public class TimelineView {

    public void setFrames(java.util.ArrayList p0) {}
}
