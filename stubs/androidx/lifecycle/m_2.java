// Stand-in for AndroidX Lifecycle.Event (short name m_2) (outside code, renamed in the commit): only the members
// app.folders.RunnableDispatcher calls.

package androidx.lifecycle;

public enum m_2 {
    ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY
}
