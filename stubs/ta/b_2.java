// Stand-in for the media player library (outside code, renamed and shortened in the commit): a media load's data (short name b_2).
package ta;

public class b_2 {
    public int dataType;
    public int trackType;
}
