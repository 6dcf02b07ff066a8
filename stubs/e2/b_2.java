// Stand-in for the media player library (outside code, renamed and shortened in the commit): the analytics listener (short name e2.b_2).
package e2;

public interface b_2 {
    default void g(w1.b1_2 player, i4.s_2 events) {
    }

    default void c(a_2 eventTime, p2.b0_2 loadInfo) {
    }

    default void onRenderedFirstFrame(a_2 eventTime) {
    }
}
