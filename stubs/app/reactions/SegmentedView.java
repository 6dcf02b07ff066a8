// Stand-in for the messenger client's SegmentedView (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.reactions;

public class SegmentedView {

    public boolean pendingRefresh;
    public android.view.View container;
    public void updateState(boolean p0) {}
}
