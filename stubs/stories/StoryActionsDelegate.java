// Stand-in for the messenger client's StoryActionsDelegate (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package stories;

public class StoryActionsDelegate {
}
