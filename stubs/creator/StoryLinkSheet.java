// Stand-in for the messenger client's StoryLinkSheet (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package creator;

public class StoryLinkSheet {

    public org.telegram.ui.Cells.InputFieldCell inputCell;
    public android.content.Context getContext() { return null; }
}
