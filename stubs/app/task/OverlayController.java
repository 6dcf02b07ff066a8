// Stand-in for the messenger client's OverlayController (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.task;

public class OverlayController {

    public android.view.View contentView;
    public float showProgress;
    public android.view.View containerView;
}
