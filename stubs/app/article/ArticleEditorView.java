// Stand-in for the messenger client's article editor (outside code): its blocks, their cell, the open popup and the block listener.
package app.article;

import java.util.ArrayList;
import java.util.HashMap;

import org.telegram.ui.Cells.k9_2;
import org.telegram.ui.Components.z80;

public class ArticleEditorView extends android.widget.FrameLayout {
    public ArticleEditorView(android.content.Context context) {
        super(context);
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

    /** The editor whose selection is being edited, and the last formatting applied. */
    public ArticleTextEditor editingEditor;
    public ArticleFormatting lastFormatting;
    public int extraActions;

    public void editSelection(ArticleTextEditor editor) {
        editingEditor = editor;
    }

    public void applyFormatting(ArticleFormatting formatting) {
        lastFormatting = formatting;
    }

    /** The toolbar's extra button. */
    public void handleExtraAction() {
        extraActions++;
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

    /** A toolbar button was tapped (by its item id). */
    public int lastToolbarItem = -1;

    public void onToolbarItem(int id) {
        lastToolbarItem = id;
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
