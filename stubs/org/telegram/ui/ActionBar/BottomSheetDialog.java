// Stand-in for the messenger client's BottomSheetDialog (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui.ActionBar;

public class BottomSheetDialog {

    public static android.widget.FrameLayout topBulletinContainer;
    public BottomSheetDialog(int p0, android.content.Context p1, app.stories.ColorResources p2, boolean p3) {
    }
    public void fixNavigationBar() {}
    public void setCustomView(android.view.ViewGroup p0) {}
    public void show() {}
}
