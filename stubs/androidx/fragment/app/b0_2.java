// Stand-in for the messenger client's b0_2 (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package androidx.fragment.app;

public class b0_2 {

    public Object C;
    public boolean c;
}
