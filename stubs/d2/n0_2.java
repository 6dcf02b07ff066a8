// Stand-in for the messenger client's n0_2 (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package d2;

public class n0_2 {
    /** The player the renderer wakes (its h0 flag asks for a wakeup soon). */
    public final Player a = new Player();
    public int wakeups;

    public static class Player {
        public boolean h0;
    }

    /** Wakes the player. */
    public void a() {
        wakeups++;
    }
}
