// Stand-in for the messenger client's UpgradePreviewView (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.telegram.dispatch;

public class UpgradePreviewView {

    public void setPreviewingAttributes(java.util.ArrayList p0) {}
    public Object getUpgradeImageViewAttribute() { return null; }
    public Object getUpgradePatternAttribute() { return null; }
    public Object getUpgradeBackdropAttribute() { return null; }

    public void setPreviewAttributes(gifts.PreviewAttributes p0) {}
}
