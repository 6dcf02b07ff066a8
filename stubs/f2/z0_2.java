// Stand-in for the messenger client's z0_2 (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package f2;

public class z0_2 extends d2.b_2 {
    /** The audio event dispatcher, the session holder, the wakeup listener and the renderer flags. */
    public i4.s_2 Z0 = new i4.s_2(null, null);
    public m2.j_2 b1;
    public d2.n0_2 X;
    public boolean l1;
    public boolean i1;
    public boolean k1;
}
