// Stand-in for AndroidX activity (short name h_2) (outside code, renamed in the commit): only the members
// app.folders.RunnableDispatcher calls.

package androidx.activity;

public class h_2 extends android.app.Activity {
}
