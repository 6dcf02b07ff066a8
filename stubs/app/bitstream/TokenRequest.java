// Stand-in for the payment-card token library's token request (outside code, renamed class in
// app.bitstream): which client asks and for what kind of token.
package app.bitstream;

public class TokenRequest {
    public final String clientId;
    public final int kind;

    public TokenRequest(String clientId, int kind) {
        this.clientId = clientId;
        this.kind = kind;
    }
}
