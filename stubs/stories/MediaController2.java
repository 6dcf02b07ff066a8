// Stand-in for the messenger client's MediaController2 (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package stories;

public class MediaController2 extends StoryActionsDelegate {

    public void showDialog(app.ui.extras.ReportRequest p0) {}
    public void showDialog(org.telegram.ui.Components.StoryAlert alert) {}

    public boolean visible;

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
