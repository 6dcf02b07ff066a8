// Stand-in for the media player library (outside code, renamed in the commit): only the members
// app.folders.RunnableDispatcher calls.

package app.dispatch;

/** A message for a renderer: target, type and payload. */
public class PlayerMessage {
    public Target target;
    public int type;
    public Object payload;
    public boolean delivered;

    public interface Target {
        void handleMessage(int type, Object payload) throws StripItemView;
    }
}
