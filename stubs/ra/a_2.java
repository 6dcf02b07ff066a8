// Stand-in for the media player library (outside code, renamed and shortened in the commit): a session's callback holder (short name ra.a_2).
package ra;

public class a_2 {
}

