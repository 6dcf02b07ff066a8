// Stand-in for the messenger client's StoryState (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package stories;

public class StoryState {

    public org.telegram.tgnet.tl.TL_stories.StoryItem storyItem;
}
