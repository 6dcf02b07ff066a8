// Stand-in for androidx.credentials' "unknown" error (outside code, renamed library class).
package app.credential;

public class CredentialUnknownError extends Exception {
    public final int type;

    public CredentialUnknownError(String message, int type) {
        super(message);
        this.type = type;
    }
}
