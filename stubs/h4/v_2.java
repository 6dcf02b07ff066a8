// Stand-in for the media player library (outside code, renamed and shortened in the commit): a connected controller's info (short name v_2).
package h4;

public class v_2 {
}

