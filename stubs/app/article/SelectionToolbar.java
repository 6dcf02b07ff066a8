// Stand-in for the messenger client's SelectionToolbar (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package app.article;

public class SelectionToolbar {

    /** The editor screen the toolbar belongs to. */
    public ArticleEditorFragment fragment;
}
