// Stand-in for the messenger client's StoryViewerPage (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package stories;

public class StoryViewerPage {

    public int currentAccount;
    public stories.StoryState currentStory;
    public Object dialogId;
    public Object storyItems;

    public static void close(Object p0) {}
}
