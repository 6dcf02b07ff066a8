// Stand-in for the media player library (outside code, renamed and shortened in the commit): a plain holder (short name w1.h1_2).
package w1;

public class h1_2 {
}
