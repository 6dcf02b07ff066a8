// Stand-in for the media player library (outside code, renamed in the commit): only the members
// media.video.EventForwarder calls.

package app.dispatch;

public interface Disposable {
    void dispose();
}
