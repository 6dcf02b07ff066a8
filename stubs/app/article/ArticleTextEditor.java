// Stand-in for the messenger client's article block text editor (outside code): items of its popup.
package app.article;

import java.util.ArrayList;

public class ArticleTextEditor {
    public final ArrayList<Object> items = new ArrayList<>();
    public final TableGrid grid = new TableGrid();

    public TableGrid getGrid() {
        return grid;
    }

    /** The cells of the table being edited. */
    public static class TableGrid {
        public final ArrayList<TableCellEditor> cells = new ArrayList<>();

        public TableCellEditor findCell(org.telegram.tgnet.tl.TL_iv.pageTableCell cell) {
            for (TableCellEditor editor : cells) {
                if (editor.cell == cell) {
                    return editor;
                }
            }
            return null;
        }
    }

    /** The block content being edited (null when the editor has none). */
    public Object model;

    public Object getModel() {
        return model;
    }

    /** Selected inline items (images): each at most once. */
    public final java.util.LinkedHashSet<Object> selectedItems = new java.util.LinkedHashSet<>();
    public android.view.View contentView;
    public int selectionChanges;

    public void onSelectionChanged() {
        selectionChanges++;
    }

    /** The images of the editor by the text field they sit under. */
    public final java.util.HashMap<ArticleEditText, ArticleImage> images = new java.util.HashMap<>();

    public ArticleImage findImage(ArticleEditText field) {
        return images.get(field);
    }
}
