// Stand-in for the messenger client's article block binding (outside code): its owner editor.
package app.article;

public class BlockBinding {
    public ArticleEditorView owner;
}
