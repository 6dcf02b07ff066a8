// Stand-in for AndroidX LifecycleRegistry (outside code, short name v_2): c is the current state.
package androidx.lifecycle;

public class v_2 extends o_2 {
    public n_2 c = n_2.INITIALIZED;
}
