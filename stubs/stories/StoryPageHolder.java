// Stand-in for the messenger client's StoryPageHolder (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package stories;

public class StoryPageHolder {

    public stories.StoryViewerPage page;
}
