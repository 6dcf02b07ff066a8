// Stand-in for the messenger client's r_2 (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package k4;

public class r_2 {

    public static int c;
    public r_2(android.os.Bundle p0, java.util.ArrayList p1) {
    }
}
