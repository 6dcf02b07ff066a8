// Stand-in for the messenger client's article table cell text helper.
package app.article;

import org.telegram.tgnet.tl.TL_iv;

public class TableCellTexts {
    public static void setCellText(TL_iv.pageTableCell cell, CharSequence text) {
    }
}
