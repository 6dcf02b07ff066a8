// Stand-in for the Google datatransport library (outside code, shortened in the commit): a backend that decorates an event (short name b_2).
package e5;

public interface b_2 extends h5.e_2 {
    Object a(g5.h_2 event);
}
