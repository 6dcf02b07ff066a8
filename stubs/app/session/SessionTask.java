// Stand-in for the media player library's session task (outside code, renamed into app.session):
// one command of a controller, run against the session.
package app.session;

public interface SessionTask {
    Object execute(SessionHost host, ControllerInfo controller, int seq);
}
