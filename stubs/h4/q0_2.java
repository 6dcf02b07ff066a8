// Stand-in for the media player library (outside code, renamed and shortened in the commit): a session command for a controller (short name q0_2).
package h4;

public interface q0_2 {
    void h(v_2 controller);
}
