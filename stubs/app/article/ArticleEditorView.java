// Stand-in for the messenger client's article editor (outside code): its blocks, their cell, the open popup and the block listener.
// It shows the current block's text field and, under it, the block's kind, list style and indent.
package app.article;

import java.util.ArrayList;
import java.util.HashMap;

import org.telegram.ui.Cells.k9_2;
import org.telegram.ui.Components.z80;

public class ArticleEditorView extends android.widget.FrameLayout {
    public ArticleEditorView(android.content.Context context) {
        super(context);
        android.widget.LinearLayout column = new android.widget.LinearLayout(context);
        column.setOrientation(android.widget.LinearLayout.VERTICAL);
        field = new ArticleEditText(context);
        field.setHint("Write here");
        status = new android.widget.TextView(context);
        column.addView(field);
        column.addView(status);
        addView(column);
        activeBlock = new ArticleBlockState();
        activeBlock.pageBlock = new org.telegram.tgnet.tl.TL_iv.pageBlockParagraph();
        blocks.add(activeBlock);
        showBlock();
    }

    public final ArticleEditText field;
    public final android.widget.TextView status;

    /** Shows the current block: "Block 1 of 2: Heading2, numbered list, indent 1, bold". */
    public void showBlock() {
        ArticleBlockState b = activeBlock;
        if (b == null) {
            status.setText("");
            return;
        }
        StringBuilder s = new StringBuilder("Block " + (blocks.indexOf(b) + 1) + " of " + blocks.size() + ": "
                + b.pageBlock.getClass().getSimpleName().substring(9));
        if (b.pageBlock instanceof org.telegram.tgnet.tl.TL_iv.pageBlockMath) {
            s.append(" ").append(((org.telegram.tgnet.tl.TL_iv.pageBlockMath) b.pageBlock).source);
        }
        if (b.list) {
            s.append(b.checklist ? ", checklist" : b.numbered ? ", numbered list" : ", bulleted list");
        }
        if (b.list && indentLevel > 0) {
            s.append(", indent ").append(indentLevel);
        }
        s.append(b.bold ? ", bold" : "");
        field.setTypeface(null, b.bold ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
        status.setText(s);
    }

    /** Puts the block in at the caret, in place of the current block's content. */
    public void setBlockAtCaret(org.telegram.tgnet.tl.TL_iv.PageBlock block) {
        if (activeBlock != null) {
            activeBlock.pageBlock = block;
            changed = true;
            showBlock();
        }
    }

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

    /** The block the caret is in, or null. */
    public ArticleBlockState getCurrentBlock() {
        return activeBlock;
    }

    /** The text editor whose items are selected (null when nothing is selected). */
    public ArticleTextEditor selectedEditor;

    /** The text editor holding the focused field. */
    public ArticleTextEditor getFocusedEditor() {
        return currentEditor;
    }

    public void selectEditor(ArticleTextEditor editor) {
        selectedEditor = editor;
    }

    /** The editor whose selection is being edited. */
    public ArticleTextEditor editingEditor;

    public void editSelection(ArticleTextEditor editor) {
        editingEditor = editor;
    }

    /** Applies the formatting to the current block; create(2, 2) makes it a plain paragraph. */
    public void applyFormatting(ArticleFormatting formatting) {
        if (activeBlock != null && formatting.style == 2) {
            activeBlock.pageBlock = new org.telegram.tgnet.tl.TL_iv.pageBlockParagraph();
            activeBlock.list = false;
            showBlock();
        }
    }

    /** The toolbar's extra button: a new paragraph after the current block, where the caret goes. */
    public void handleExtraAction() {
        ArticleBlockState block = new ArticleBlockState();
        block.pageBlock = new org.telegram.tgnet.tl.TL_iv.pageBlockParagraph();
        blocks.add(blocks.indexOf(activeBlock) + 1, block);
        activeBlock = block;
        showBlock();
    }

    /** Whether the current block is a list item that can move one level in / out. */
    public boolean canIndent() {
        return activeBlock != null && activeBlock.isList();
    }

    public int indentLevel;

    public boolean canOutdent() {
        return activeBlock != null && activeBlock.isList() && indentLevel > 0;
    }

    public static boolean isHeading(org.telegram.tgnet.tl.TL_iv.PageBlock block) {
        return block instanceof org.telegram.tgnet.tl.TL_iv.pageBlockHeading1
                || block instanceof org.telegram.tgnet.tl.TL_iv.pageBlockHeading2
                || block instanceof org.telegram.tgnet.tl.TL_iv.pageBlockHeading3
                || block instanceof org.telegram.tgnet.tl.TL_iv.pageBlockHeading4
                || block instanceof org.telegram.tgnet.tl.TL_iv.pageBlockHeading5
                || block instanceof org.telegram.tgnet.tl.TL_iv.pageBlockHeading6;
    }

    /** Toolbar item ids: bold. */
    public static final int ITEM_BOLD = 1;

    /** A toolbar button was tapped (by its item id). */
    public void onToolbarItem(int id) {
        if (id == ITEM_BOLD && activeBlock != null) {
            activeBlock.bold = !activeBlock.bold;
            showBlock();
        }
    }

    /** The selection toolbar while shown (or null), and who hears about focus and content changes. */
    public SelectionToolbar selectionToolbar;
    public ContentCallback contentCallback = new ContentCallback();
    public ArticleEditText activeEditText;
    public org.telegram.ui.Cells.TextSelectionHelper textSelectionHelper;

    public static class ContentCallback {
        public int contentChanges;
        public ArticleEditText focused;

        public void onFocus(ArticleEditText editText, boolean focused) {
            this.focused = focused ? editText : null;
        }

        public void onContentChanged() {
            contentChanges++;
        }
    }

    public org.telegram.ui.Cells.TextSelectionHelper getTextSelectionHelper() {
        return textSelectionHelper;
    }

    /** Puts text in at the caret of the focused field. */
    public void insertText(String text) {
        if (activeEditText != null) {
            int at = Math.max(0, activeEditText.getSelectionStart());
            activeEditText.getText().insert(at, text);
        }
    }

    public static void setActiveEditText(ArticleEditorView editor, ArticleEditText editText) {
        editor.activeEditText = editText;
    }

    /** Drops the block the caret is in. */
    public static void removeFocusedBlock(ArticleEditorView editor) {
        if (editor.activeBlock != null) {
            editor.blocks.remove(editor.activeBlock);
            editor.activeBlock = null;
            editor.changed = true;
        }
    }

    public static void updateBlockState(ArticleEditorView editor, ArticleBlockState block) {
        editor.changed = true;
    }
}
