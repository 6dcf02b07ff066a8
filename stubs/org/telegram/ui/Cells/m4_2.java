// Stand-in for the messenger client's HeaderCell (outside code, short name m4_2): a section
// title in the accent colour.
package org.telegram.ui.Cells;

public class m4_2 extends android.widget.TextView {
    public m4_2(android.content.Context context) {
        super(context);
        setPadding(48, 32, 48, 8);
        setTextSize(android.util.TypedValue.COMPLEX_UNIT_DIP, 15);
    }
}
