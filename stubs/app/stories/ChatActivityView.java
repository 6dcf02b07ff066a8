// Stand-in for the messenger client's ChatActivityView (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.stories;

public class ChatActivityView {

    public int accountId;
    public Participants callParticipants;

    public static class Participants {
        public final java.util.ArrayList<Participant> peers = new java.util.ArrayList<>();
    }

    public static class Participant {
        public org.telegram.tgnet.TLRPC.Peer peer;
    }

    public static class StoryHolder {
        public java.io.File storyFile;
        public org.telegram.tgnet.tl.TL_stories.StoryItem storyItem;

        public java.io.File getStoryFile() {
            return storyFile;
        }
    }
    public void removeView(app.storycreator.StoryOverlayView p0) {}
    public app.storycreator.StoryOverlayView overlayView;
    public app.player.PlayerHolder playerHolder;
    public StoryHolder storyHolder;
    public Object transitionSource;
}
