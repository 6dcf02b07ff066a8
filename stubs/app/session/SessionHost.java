// Stand-in for the media player library's session implementation (outside code, renamed into
// app.session): its callbacks and the count of controller commands it was told about.
package app.session;

import app.lifecycle.LifecycleCallbacks;

public class SessionHost {
    public LifecycleCallbacks callbacks;
    public int commandNotices;
    public ControllerInfo lastController;

    /** A controller's command is about to run. */
    public void notifyCommand(ControllerInfo controller) {
        lastController = controller;
        commandNotices++;
    }
}
