// Stand-in for a row action of the messenger client's article editor block-type menu (outside code,
// named CitationSpan in the commit): turns the current block into the chosen type. Types: 1 no list,
// 2 bulleted list, 3 numbered list, 4 checklist, 5 text, 6 quote, 7 pullquote, 8 code, 9 footer.
package app.article;

import org.telegram.tgnet.tl.TL_iv;

public class CitationSpan implements Runnable {
    public final ArticleEditorFragment fragment;
    public final ArticleBlockState state;
    public final int type;

    public CitationSpan(ArticleEditorFragment fragment, ArticleBlockState state, int type) {
        this.fragment = fragment;
        this.state = state;
        this.type = type;
    }

    @Override
    public void run() {
        if (state == null) {
            return;
        }
        switch (type) {
            case 1:
                state.list = false;
                state.checklist = false;
                state.numbered = false;
                break;
            case 2:
            case 3:
            case 4:
                state.list = true;
                state.numbered = type == 3;
                state.checklist = type == 4;
                break;
            case 5:
                state.pageBlock = new TL_iv.pageBlockParagraph();
                break;
            case 6:
                state.pageBlock = new TL_iv.pageBlockBlockquote();
                break;
            case 7:
                state.pageBlock = new TL_iv.pageBlockPullquote();
                break;
            case 8:
                state.pageBlock = new TL_iv.pageBlockPreformatted();
                break;
            case 9:
                state.pageBlock = new TL_iv.pageBlockFooter();
                break;
        }
        fragment.hasChanges = true;
        fragment.editor.showBlock();
    }
}
