// Stand-in for the messenger client's StoryCallback (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package creator;

public class StoryCallback {

    public StoryCallback(creator.StoryCreatorSheet p0, int p1) {
    }
}
