// Stand-in for the messenger client's r_2 (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package k4;

public class r_2 {

    /** The empty selector (no control categories). */
    public static final r_2 c = new r_2(new android.os.Bundle(), new java.util.ArrayList());
    public r_2(android.os.Bundle p0, java.util.ArrayList p1) {
    }
}
