// Stand-in for the messenger client's animated insets (outside code, short name od.n_2): one
// animated float per edge (a left, b top, c right, d bottom); the methods act on all four.
package od;

public class n_2 {
    public final m_2 a = new m_2(0f);
    public final m_2 b = new m_2(0f);
    public final m_2 c = new m_2(0f);
    public final m_2 d = new m_2(0f);

    /** True when any edge gets a new target. */
    public boolean b(int left, int top, int right, int bottom) {
        return a.b(left) || b.b(top) || c.b(right) || d.b(bottom);
    }

    public void c(boolean done) {
        a.c(done);
        b.c(done);
        c.c(done);
        d.c(done);
    }

    public void d(int left, int top, int right, int bottom) {
        a.d(left);
        b.d(top);
        c.d(right);
        d.d(bottom);
    }

    /** Sets the targets. */
    public void e(int left, int top, int right, int bottom) {
        a.c = left;
        b.c = top;
        c.c = right;
        d.c = bottom;
    }

    public void f(float fraction) {
        a.f(fraction);
        b.f(fraction);
        c.f(fraction);
        d.f(fraction);
    }
}
