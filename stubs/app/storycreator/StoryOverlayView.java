// Stand-in for the messenger client's StoryOverlayView (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.storycreator;

public class StoryOverlayView {
}
