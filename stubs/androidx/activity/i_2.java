// Stand-in for AndroidX activity fully-drawn reporter (short name i_2) (outside code, renamed in the commit): only the members
// app.folders.RunnableDispatcher calls.

package androidx.activity;

public class i_2 {
    public boolean reported;

    /** Marks the owner as having reported that it is fully drawn. */
    public static void a(i_2 owner) {
        synchronized (owner) {
            owner.reported = true;
        }
    }
}
