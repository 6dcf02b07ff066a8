// Stand-in for the messenger client's ScrollRunnable (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.stories;

public class ScrollRunnable {

    public ScrollRunnable(app.stories.ChatActivityView p0, int p1) {
    }
}
