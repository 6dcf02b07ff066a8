// Stand-in for the payment-card token library's API access settings (outside code, renamed
// app.access): the publishable key the client was configured with.
package app.access;

public class AccessRequest {
    public final String publishableKey;

    public AccessRequest(String publishableKey) {
        this.publishableKey = publishableKey;
    }
}
