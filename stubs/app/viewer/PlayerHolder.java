// Stand-in for the messenger client's viewer player holder (outside code, as the commit names it): only the members
// media.video.EventForwarder calls.

package app.viewer;

public class PlayerHolder {
    public StateRunnable hideTask = new StateRunnable();
    public org.telegram.ui.Components.PlayerCore player;
    public app.task.AspectRatioView videoView;
}
