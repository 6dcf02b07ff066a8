// Stand-in for the messenger client's q1_2 (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package p2;

public class q1_2 {

    public q1_2(Object[] p0) {
    }
}
