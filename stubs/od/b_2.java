// Stand-in for the messenger client's boolean animator (outside code, short name od.b_2): f is the
// state, e its progress from 0 to 1; a(state, animated) switches it (the stand-in jumps to the end)
// and tells the listener.
package od;

import android.animation.TimeInterpolator;

public class b_2 {
    public final int id;
    public final d_2 listener;
    public final TimeInterpolator interpolator;
    public final long duration;
    public boolean f;
    public float e;

    public b_2(int id, d_2 listener, TimeInterpolator interpolator, long duration, boolean initial) {
        this.id = id;
        this.listener = listener;
        this.interpolator = interpolator;
        this.duration = duration;
        this.f = initial;
        this.e = initial ? 1f : 0f;
    }

    public void a(boolean state, boolean animated) {
        f = state;
        e = state ? 1f : 0f;
        if (listener != null) {
            listener.w(id, e, 1f, null);
            listener.A(e, id);
        }
    }
}
