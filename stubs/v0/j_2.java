// Stand-in for the credentials library (outside code, renamed and shortened in the commit): a credential exception (short name v0.j_2).
package v0;

public class j_2 extends i_2 {
    public j_2(String message) {
        super(message, 0);
    }
}
