// Stand-in for the media player library (outside code, renamed in the commit): only the members
// app.folders.RunnableDispatcher calls.

package app.dispatch;

public class PlayerInternal {
    /** Hands the message to its target and marks it delivered. */
    public static void deliverMessage(PlayerMessage message) throws StripItemView {
        try {
            if (message.target != null) {
                message.target.handleMessage(message.type, message.payload);
            }
        } finally {
            message.delivered = true;
        }
    }
}
