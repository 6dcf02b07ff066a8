// Stand-in for the messenger client's UpgradePreviewSheet (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package gifts;

public class UpgradePreviewSheet {

    public app.telegram.dispatch.UpgradePreviewView previewView;
    public int mode;
    public void setMode(int p0) {}
    public gifts.PreviewAttributes attributes;
    public Tabs tabs = new Tabs();

    /** The attribute tabs of the sheet. */
    public static class Tabs {
        public int selected;
    }
    public void refreshPreview() {}

    public UpgradePreviewSheet(Object p0, org.telegram.ui.ActionBar.ReportOptions p1, Object p2, Object p3, Object p4, boolean p5) {
    }

    public void show() {}
}
