// Stand-in for the messenger client's EditorBlockCallback (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package app.article;

public class EditorBlockCallback extends ArticleBlockCallback {
    /** The editor the block belongs to. */
    public ArticleEditorView editor;
}
