// Stand-in for the messenger client's StoryTextState (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package storyprivacy;

public class StoryTextState {
}
