// Stand-in for the messenger client's c_2 (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package e7;

public class c_2 {
    /** The key the request is made with. */
    public String k;
}
