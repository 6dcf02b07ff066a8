// Stand-in for androidx.credentials (outside code, renamed in the commit): only the members
// app.folders.RunnableDispatcher calls.

package app.credentials;

public class SelectorRequest {
    public Callback callback;

    public Callback getCallback() {
        return callback;
    }

    public interface Callback {
        void onError(app.credentials.errors.SelectorException error);
    }
}
