// Stand-in for the messenger client's CheckBoxCell (outside code, short name a2_2): a check
// box with a text. e(text, value, checked, divider, animated?) fills it, b() reads it, z(checked,
// animated) sets it.
package org.telegram.ui.Cells;

public class a2_2 extends android.widget.FrameLayout {
    public final android.widget.CheckBox checkBox;

    public a2_2(android.content.Context context, int type, org.telegram.ui.ActionBar.h6_2 resourcesProvider) {
        super(context);
        checkBox = new android.widget.CheckBox(context);
        checkBox.setClickable(false);
        addView(checkBox);
    }

    public void e(CharSequence text, String value, boolean checked, boolean divider, boolean animated) {
        checkBox.setText(text);
        checkBox.setChecked(checked);
    }

    public boolean b() {
        return checkBox.isChecked();
    }

    public void z(boolean checked, boolean animated) {
        checkBox.setChecked(checked);
    }
}
