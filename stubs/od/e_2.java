// Stand-in for the messenger client's float animator (outside code, short name od.e_2): a(target)
// moves the value to target (the stand-in jumps there at once), c(value) sets it, b() stops; g is
// true while it runs. A listener that is an od.d_2 is told each value.
package od;

import android.animation.TimeInterpolator;

public class e_2 {
    public final int id;
    public final Object listener;
    public final TimeInterpolator interpolator;
    public final long duration;
    public float value;
    public boolean g;

    public e_2(int id, Object listener, TimeInterpolator interpolator, long duration) {
        this.id = id;
        this.listener = listener;
        this.interpolator = interpolator;
        this.duration = duration;
    }

    public void a(float target) {
        value = target;
        g = false;
        if (listener instanceof d_2) {
            ((d_2) listener).w(id, value, 1f, this);
            ((d_2) listener).A(value, id);
        }
    }

    public void b() {
        g = false;
    }

    public void c(float value) {
        this.value = value;
    }
}
