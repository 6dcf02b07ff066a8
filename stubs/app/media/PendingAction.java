// Stand-in for the messenger client's pending action (outside code, renamed in the commit): only the members
// app.folders.RunnableDispatcher calls.

package app.media;

public interface PendingAction {
    void execute();
}
