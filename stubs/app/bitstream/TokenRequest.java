// Stand-in for the payment-card token library's token request (outside code, renamed class in
// app.bitstream): the card the token is for (the payment form's fields) and the kind of token.
package app.bitstream;

public class TokenRequest {
    public final String card;
    public final int kind;

    public TokenRequest(String card, int kind) {
        this.card = card;
        this.kind = kind;
    }
}
