// Stand-in for the messenger client's quick replies store (outside code, renamed in the commit): only the members
// app.folders.RunnableDispatcher calls.

package app.callbacks;

public class QuickRepliesStore {
    public int account;
}
