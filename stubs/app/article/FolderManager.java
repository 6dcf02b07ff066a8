// Stand-in for a row action of the messenger client's article editor list menu (outside code, named
// FolderManager in the commit): 0 indents the current list item, 1 outdents it; the menu closes.
package app.article;

import org.telegram.ui.Components.z80;

public class FolderManager implements Runnable {
    public final ArticleEditorFragment fragment;
    public final z80 popup;
    public final int action;

    public FolderManager(ArticleEditorFragment fragment, z80 popup, int action) {
        this.fragment = fragment;
        this.popup = popup;
        this.action = action;
    }

    @Override
    public void run() {
        ArticleEditorView editorView = fragment.editor;
        if (editorView != null) {
            if (action == 0 && editorView.canIndent()) {
                editorView.indentLevel++;
            } else if (action == 1 && editorView.canOutdent()) {
                editorView.indentLevel--;
            }
            editorView.showBlock();
        }
        popup.u();
    }
}
