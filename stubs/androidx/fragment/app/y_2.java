// Stand-in for the messenger client's y_2 (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package androidx.fragment.app;

public class y_2 {

    /** The requesting fragment's id and the request code. */
    public String a;
    public int b;
}
