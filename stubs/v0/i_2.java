// Stand-in for the credentials library (outside code, renamed and shortened in the commit): a credential exception (short name v0.i_2).
package v0;

public class i_2 extends Exception {
    public final int type;

    public i_2(String message, int type) {
        super(message);
        this.type = type;
    }
}
