// Stand-in for the messenger client's business greeting section (outside code, renamed in the commit): only the members
// app.folders.RunnableDispatcher calls.

package app.callbacks;

public class GreetingSection {
    public SectionHost fragment;
    public int reloads;

    /** Reloads the section's data. */
    public void reload() {
        reloads++;
    }
}
