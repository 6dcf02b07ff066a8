// Stand-in for the messenger client's StoryEditorCallback (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package storyprivacy;

public interface StoryEditorCallback {
}
