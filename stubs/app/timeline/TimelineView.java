// Stand-in for a timeline view of the messenger client (outside code, renamed in the commit).
package app.timeline;

public class TimelineView {
    public Object animator;
    public boolean animationDone;
    public int refreshes;

    public void onAnimationDone() {
        animationDone = true;
    }

    public void refresh() {
        refreshes++;
    }
}
