// Stand-in for the media player library (outside code, renamed and shortened in the commit): a queue item (short name i4.h_2); a is its media id.
package i4;

public class h_2 {
    public String a;
}
