// Stand-in for the messenger client's ControllerInfo (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.session;

public class ControllerInfo {

    /** The last result sent to this controller, and its sequence number. */
    public SessionResult lastResult;
    public int lastSequence;
}
