// Stand-in for the credentials library (outside code, renamed and shortened in the commit): a credential exception (short name v0.b_2).
package v0;

public class b_2 extends d_2 {
    public b_2(String message) {
        super(message, 0);
    }
}
