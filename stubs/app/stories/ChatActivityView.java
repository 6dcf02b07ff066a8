// Stand-in for the messenger client's ChatActivityView (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.stories;

public class ChatActivityView {

    public int accountId;
    public Object callParticipants;
    public void removeView(app.storycreator.StoryOverlayView p0) {}
    public boolean overlayView;
    public Object playerHolder;
    public java.io.File storyHolder;
    public Object transitionSource;
}
