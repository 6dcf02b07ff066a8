// Stand-in for androidx.credentials (outside code, renamed in the commit): only the members
// app.folders.RunnableDispatcher calls.

package app.credentials.errors;

public class SelectorException extends Exception {
    public final int type;

    public SelectorException(String message, int type) {
        super(message);
        this.type = type;
    }
}
