// Stand-in for the media player library (outside code, renamed in the commit): only the members
// app.folders.RunnableDispatcher calls.

package app.dispatch;

public class SurfaceListener {
    public PlayerImpl player;
}
