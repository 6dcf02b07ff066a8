// Stand-in for the messenger client's e_2 (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package k4;

public class e_2 {

    public boolean y;
    public k4.v_2 x;
    public String b(k4.v_2 p0, String p1) { return null; }
    public boolean d;
    public java.util.concurrent.CancellationException e;
}
