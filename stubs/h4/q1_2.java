// Stand-in for the media player library (outside code, renamed and shortened in the commit): a menu controller of the session (short name q1_2).
package h4;

public class q1_2 {
}

