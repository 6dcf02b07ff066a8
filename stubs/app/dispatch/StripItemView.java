// Stand-in for the media player library (outside code, renamed in the commit): only the members
// app.folders.RunnableDispatcher calls.

package app.dispatch;

/** The player's checked playback exception. */
public class StripItemView extends Exception {
    public StripItemView(String message, Throwable cause) {
        super(message, cause);
    }
}
