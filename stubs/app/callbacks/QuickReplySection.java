// Stand-in for the messenger client's business settings section (outside code, renamed in the commit): only the members
// app.folders.RunnableDispatcher calls.

package app.callbacks;

public class QuickReplySection {
    public SectionHost fragment;
    public int reloads;

    /** Reloads the section's data. */
    public void reload(boolean force) {
        reloads++;
    }
}
