// Stand-in for the messenger client's b_2 (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package d2;

public class b_2 {
    /** The lock and the capabilities listener read under it. */
    public final Object a = new Object();
    public s2.n_2 G;
}
