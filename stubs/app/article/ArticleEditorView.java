// Stand-in for the messenger client's article editor (outside code): its blocks, their cell, the open popup and the block listener.
package app.article;

import java.util.ArrayList;
import java.util.HashMap;

import org.telegram.ui.Cells.k9_2;
import org.telegram.ui.Components.z80;

public class ArticleEditorView {
    public z80 activePopup;
    public boolean isEditing;
    public ArticleBlockState activeBlock;
    public Object article;
    public ArticleTextEditor currentEditor;
    public final ArrayList<ArticleBlockState> blocks = new ArrayList<>();
    public k9_2 blockCell;
    public final HashMap<Long, Object> richTexts = new HashMap<>();
    public BlockListener blockListener;
    public int popupOpens;
    public org.telegram.ui.Cells.ArticleTextCell focusedCell;
    public boolean changed;
    public boolean editable = true;

    public boolean hasChanges() {
        return changed;
    }

    public boolean isEditable() {
        return editable;
    }

    public void reopenPopup() {
        popupOpens++;
    }

    public void updateBlockText(ArticleBlockState block, String text) {
        block.text = text;
        block.richTextId = 0;
    }
}
