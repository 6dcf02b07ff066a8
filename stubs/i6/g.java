// Stand-in for the messenger client's g (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package i6;

public class g {
    /** The service this client is bound to. */
    public Object service;

    public Object u() {
        return service;
    }
}
