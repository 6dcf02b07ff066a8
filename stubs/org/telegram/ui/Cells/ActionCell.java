// Stand-in for the messenger client's ActionCell (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui.Cells;

public class ActionCell extends ToggleCell {
    public final org.telegram.ui.Components.CheckBoxRound checkBoxRound = new org.telegram.ui.Components.CheckBoxRound();
    public CharSequence text;

    public ActionCell(int p0, int p1, android.content.Context p2, app.stories.ColorResources p3, boolean p4) {
        super(p2);
    }

    public void setItem(CharSequence text, Object value, boolean checked, boolean divider, boolean animated) {
        this.text = text;
        setChecked(checked, animated);
    }
    public org.telegram.ui.Components.CheckBoxRound getCheckBoxRound() { return checkBoxRound; }

}
