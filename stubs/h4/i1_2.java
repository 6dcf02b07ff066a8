// Stand-in for the media player library (outside code, renamed and shortened in the commit): a session task run for a controller (short name i1_2).
package h4;

public interface i1_2 {
    Object f(e0_2 session, v_2 controller, int sequence);
}

