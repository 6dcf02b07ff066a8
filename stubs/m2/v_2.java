// Stand-in for the media player library (outside code, renamed and shortened in the commit): a codec scorer (short name m2.v_2).
package m2;

public interface v_2 {
    int b(Object value);
}
