// Stand-in for the media player library (outside code, renamed and shortened in the commit): a set of event flags (short name w1.t_2).
package w1;

public class t_2 {
}
