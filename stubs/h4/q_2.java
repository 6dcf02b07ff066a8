// Stand-in for the media player library (outside code, renamed and shortened in the commit): a session source (short name q_2).
package h4;

public class q_2 {
}

