// Stand-in for the media player library (outside code, renamed and shortened in the commit): an iteration-finished event (short name z1.m_2).
package z1;

public interface m_2 {
    void c(Object listener, w1.t_2 flags);
}
