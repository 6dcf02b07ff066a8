// Stand-in for the media player library (outside code, renamed and shortened in the commit): the legacy session stub (short name r0_2); g is its session.
package h4;

public class r0_2 {
    public e0_2 g;
}
