// Stand-in for AndroidX activity back-press dispatcher (short name n_2) (outside code, renamed in the commit): only the members
// app.folders.RunnableDispatcher calls.

package androidx.activity;

public class n_2 {
    public Runnable fallback;

    /** Handles a back press: runs the fallback when one is set. */
    public void b() {
        if (fallback != null) {
            fallback.run();
        }
    }
}
