// Stand-in for the media player library (outside code, renamed and shortened in the commit): the media session (short name e0_2): e holds its callbacks; j() says it is released.
package h4;

public class e0_2 {
    public ra.a_2 e;
    public boolean released;
    public w1.b1_2 t;

    public Object n(v_2 controller) {
        return null;
    }

    public void s(v_2 controller) {
    }

    public boolean j() {
        return released;
    }

    public void g(v_2 controller, boolean flag) {
    }
}

