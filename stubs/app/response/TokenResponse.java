// Stand-in for the payment-card token library's token answer (outside code, renamed app.response):
// the token's type and id.
package app.response;

public class TokenResponse {
    public final String type;
    public final String id;

    public TokenResponse(String type, String id) {
        this.type = type;
        this.id = id;
    }
}
