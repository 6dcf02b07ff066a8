// Stand-in for AndroidX process lifecycle owner (short name e0_2) (outside code, renamed in the commit): only the members
// app.folders.RunnableDispatcher calls.

package androidx.lifecycle;

/** a = started count, b = resumed count, c = pause sent, d = stop sent, f = the registry. */
public class e0_2 {
    public int a;
    public int b;
    public boolean c = true;
    public boolean d = true;
    public final v_2 f = new v_2();
}
