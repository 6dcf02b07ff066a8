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
}
