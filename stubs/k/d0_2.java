// Stand-in for the messenger client's d0_2 (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package k;

public class d0_2 extends k_2 {
    /** The menu this submenu opens from. */
    public k_2 z;
}
