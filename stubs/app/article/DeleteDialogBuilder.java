// Stand-in for a row action of the messenger client's article editor list menu (outside code, named
// DeleteDialogBuilder in the commit): action 1 turns the current block into a collapsible details
// block, or back into text when it is one.
package app.article;

import org.telegram.tgnet.tl.TL_iv;

public class DeleteDialogBuilder implements Runnable {
    public final ArticleEditorView editorView;
    public final int action;

    public DeleteDialogBuilder(ArticleEditorView editorView, int action) {
        this.editorView = editorView;
        this.action = action;
    }

    @Override
    public void run() {
        ArticleBlockState state = editorView.getCurrentBlock();
        if (action != 1 || state == null) {
            return;
        }
        state.pageBlock = state.pageBlock instanceof TL_iv.pageBlockDetails
                ? new TL_iv.pageBlockParagraph() : new TL_iv.pageBlockDetails();
        editorView.changed = true;
        editorView.showBlock();
    }
}
