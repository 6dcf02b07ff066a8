// Stand-in for the media player library (outside code, renamed and shortened in the commit): a session result with a code (short name u1_2).
package h4;

public class u1_2 {
    public final int code;

    public u1_2(int code) {
        this.code = code;
    }
}

