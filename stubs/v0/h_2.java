// Stand-in for the credentials library (outside code, renamed and shortened in the commit): a credential exception (short name v0.h_2).
package v0;

public class h_2 extends i_2 {
    public h_2(String message, int type) {
        super(message, type);
    }
}
