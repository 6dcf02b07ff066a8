// Stand-in for the messenger client's StoryAlertHolder (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package stories;

public class StoryAlertHolder {

    public org.telegram.ui.Components.StoryAlert getAlert() { return null; }
}
