// Stand-in for AndroidX LifecycleRegistry (outside code, short name v_2): c is the current state.
package androidx.lifecycle;

public class v_2 extends o_2 {
    public n_2 c = n_2.INITIALIZED;

    /** Moves the state to the one after the event. */
    public void e(m_2 event) {
        switch (event) {
            case ON_CREATE: case ON_STOP: c = n_2.CREATED; break;
            case ON_START: case ON_PAUSE: c = n_2.STARTED; break;
            case ON_RESUME: c = n_2.RESUMED; break;
            case ON_DESTROY: c = n_2.DESTROYED; break;
            default: break;
        }
    }
}
