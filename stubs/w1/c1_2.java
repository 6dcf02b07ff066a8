// Stand-in for the media player library (outside code, renamed and shortened in the commit): a listener (short name w1.c1_2).
package w1;

public class c1_2 {
}

