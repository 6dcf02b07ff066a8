// Stand-in for the messenger client's ScrollTracker (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.article;

public class ScrollTracker {

    public void update() {}
    public void onScrolled(int p0, int p1) {}
}
