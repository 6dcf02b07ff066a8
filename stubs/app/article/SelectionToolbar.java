// Stand-in for the messenger client's SelectionToolbar (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package app.article;

public class SelectionToolbar {

    /** The editor screen the toolbar belongs to. */
    public ArticleEditorFragment fragment;
    /** The selection shown (start, end) and how often the toolbar was refreshed. */
    public int selectionStart;
    public int selectionEnd;
    public int refreshes;

    public void updateSelection(int start, int end) {
        selectionStart = start;
        selectionEnd = end;
    }

    public void refresh() {
        refreshes++;
    }
}
