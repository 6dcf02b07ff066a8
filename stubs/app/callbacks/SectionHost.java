// Stand-in for the messenger client's business settings screen (outside code, renamed in the commit): only the members
// app.folders.RunnableDispatcher calls.

package app.callbacks;

/** The screen a business settings section lives in; its list adapter redraws the rows. */
public class SectionHost {
    public org.telegram.ui.Components.q71 listAdapter;
}
