// Stand-in for the payment-card token library's API access settings (outside code, renamed
// app.access): where the payment provider's token API answers (from the invoice's provider).
package app.access;

public class AccessRequest {
    public final String url;

    public AccessRequest(String url) {
        this.url = url;
    }
}
