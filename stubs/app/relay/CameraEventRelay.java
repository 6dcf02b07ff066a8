// Stand-in for the messenger client's CameraEventRelay (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.relay;

public class CameraEventRelay {

    public Object owner;
}
