// Stand-in for the media player library (outside code, renamed and shortened in the commit): a media format (short name v_2).
package w1;

public class v_2 {
    public String sampleMimeType;
}
