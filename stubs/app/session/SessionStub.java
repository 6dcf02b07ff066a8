// Stand-in for the messenger client's SessionStub (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.session;

public class SessionStub {

    public app.stream.ControllerRegistry controllers;

    /** Sends a command's result to the controller that asked (sequence number seq). */
    public static void sendResult(SessionHost host, ControllerInfo controller, int seq, SessionResult result) {
        controller.lastResult = result;
        controller.lastSequence = seq;
    }
}
