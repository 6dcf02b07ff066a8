// Stand-in for the Google datatransport library (outside code, shortened in the commit): a scheduling callback (short name a_2).
package ff;

public interface a_2 {
    /** The outcome of scheduling an event: null when it was scheduled, else the failure. */
    void a(Exception failure);
}
