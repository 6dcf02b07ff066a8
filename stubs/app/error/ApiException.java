// Stand-in for the payment-card token library's API error (outside code, renamed app.error).
package app.error;

public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
