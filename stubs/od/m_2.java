// Stand-in for the messenger client's animated float (outside code, short name od.m_2): a is the
// shown value, c the target; b(t) tells whether t is a new target, c(done) starts a run from the
// shown value, d(v) jumps to v, f(fraction) moves the shown value from the start towards c.
package od;

public class m_2 {
    public float a;
    public float c;
    public float start;
    public boolean done = true;

    public m_2(float value) {
        this.a = value;
        this.c = value;
        this.start = value;
    }

    public boolean b(float target) {
        return target != c;
    }

    public void c(boolean done) {
        this.start = a;
        this.done = done;
    }

    public void d(float value) {
        a = value;
        c = value;
        start = value;
        done = true;
    }

    public void f(float fraction) {
        a = start + (c - start) * fraction;
        if (fraction >= 1f) {
            done = true;
        }
    }
}
