// Stand-in for the messenger client's TextInfoCell (outside code, short name a9_2): grey text
// under a section; setFixedSize(dp) turns it into a blank gap of that height.
package org.telegram.ui.Cells;

public class a9_2 extends android.widget.TextView {
    public int fixedSize;

    public a9_2(android.content.Context context) {
        super(context);
        setPadding(48, 16, 48, 24);
        setTextSize(android.util.TypedValue.COMPLEX_UNIT_DIP, 14);
    }

    public void setFixedSize(int dp) {
        fixedSize = dp;
        setText(null);
        setMinHeight(org.telegram.messenger.AndroidUtilities.dp(dp));
    }
}
