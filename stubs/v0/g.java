// Stand-in for the credentials library (outside code, renamed and shortened in the commit): a credential exception (short name v0.g).
package v0;

public class g extends i_2 {
    public g(String message) {
        super(message, 0);
    }
}
