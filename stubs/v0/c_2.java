// Stand-in for the credentials library (outside code, renamed and shortened in the commit): a credential exception (short name v0.c_2).
package v0;

public class c_2 extends d_2 {
    public c_2(String message, int type) {
        super(message, type);
    }
}
