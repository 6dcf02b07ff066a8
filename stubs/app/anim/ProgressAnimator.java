// Stand-in for the messenger client's progress indicator (outside code, as the commit names it): only the members
// media.video.EventForwarder calls.

package app.anim;

public class ProgressAnimator {
    public boolean visible;

    public void animate(boolean visible, boolean animated) {
        this.visible = visible;
    }
}
