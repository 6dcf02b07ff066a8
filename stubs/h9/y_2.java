// Stand-in for the media player library (outside code, renamed and shortened in the commit): a future (short name h9.y_2).
package h9;

public class y_2 {
}
