// Stand-in for androidx.credentials' "cancelled" error (outside code, renamed library class).
package app.credential;

public class CredentialCancelledError extends Exception {
    public CredentialCancelledError(String message) {
        super(message);
    }
}
