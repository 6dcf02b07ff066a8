// Stand-in for the media player library's session error (outside code, renamed into app.session).
package app.session;

public class StatusError {
    public final int code;

    public StatusError(int code) {
        this.code = code;
    }
}
