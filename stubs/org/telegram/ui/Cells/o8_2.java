// Stand-in for the messenger client's TextCell (outside code, short name o8_2): an icon and a
// text row. e(textKey, iconKey) picks the colours, m(icon, text, divider) fills it.
package org.telegram.ui.Cells;

public class o8_2 extends android.widget.TextView {
    public int textColorKey;
    public int iconColorKey;
    public int iconRes;
    /** The cell's image part; the stand-in draws icon and text itself, so it is the cell. */
    public android.view.View e = this;
    public org.telegram.ui.ActionBar.h6_2 resourcesProvider;

    public o8_2(android.content.Context context, org.telegram.ui.ActionBar.h6_2 resourcesProvider) {
        this(context);
        this.resourcesProvider = resourcesProvider;
    }

    public o8_2(android.content.Context context) {
        super(context);
        setPadding(48, 28, 48, 28);
        setTextSize(android.util.TypedValue.COMPLEX_UNIT_DIP, 16);
    }

    public void e(int textKey, int iconKey) {
        textColorKey = textKey;
        iconColorKey = iconKey;
        setTextColor(org.telegram.ui.ActionBar.Theme.getColor(textKey));
    }

    public void m(int icon, CharSequence text, boolean divider) {
        iconRes = icon;
        setText(text);
    }
}
