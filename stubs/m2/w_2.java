// Stand-in for the media player library (outside code, renamed and shortened in the commit): codec helpers (short name m2.w_2); c gives the alternative mime type.
package m2;

public class w_2 {
    public static String c(w1.v_2 format) {
        return null;
    }
}
