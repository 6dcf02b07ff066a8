// Stand-in for the credentials library (outside code, renamed and shortened in the commit): a credential exception (short name v0.d_2).
package v0;

public class d_2 extends Exception {
    public final int type;

    public d_2(String message, int type) {
        super(message);
        this.type = type;
    }
}
