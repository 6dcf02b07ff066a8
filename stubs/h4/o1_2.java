// Stand-in for the media player library (outside code, renamed and shortened in the commit): the player listener the session tells of changes (short name o1_2).
package h4;

import java.util.List;

public interface o1_2 {
    void x0(List list);
    void B0();
    void f();
    void i0();
    void C0();
    void K0();
    void X();
    void C();
    void J0();
    void I0();
    void J();

    default void G(w1.p1_2 parameters) {
    }

    default void U(j1_2 surface) {
    }
}

