// Stand-in for the messenger client's StoryOptions (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package storyprivacy;

public class StoryOptions {
}
