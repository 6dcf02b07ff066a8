// Stand-in for the media player library (outside code, renamed in the commit): a video frame processing error.
package app.dispatch;

public class DispatchException extends Exception {
    public DispatchException(String message) {
        super(message);
    }
}
