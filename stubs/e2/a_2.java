// Stand-in for the media player library (outside code, renamed and shortened in the commit): an analytics event time (short name e2.a_2).
package e2;

public class a_2 {
}
