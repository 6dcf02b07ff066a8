// Stand-in for the messenger client's article editor table cell (outside code): a table cell and its text field.
package app.article;

import org.telegram.tgnet.tl.TL_iv;

public class TableCellEditor {
    public final TL_iv.pageTableCell cell;
    public final ArticleEditText editText;

    public TableCellEditor(TL_iv.pageTableCell cell, ArticleEditText editText) {
        this.cell = cell;
        this.editText = editText;
    }
}
