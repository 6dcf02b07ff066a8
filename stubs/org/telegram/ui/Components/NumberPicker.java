// Stand-in for the messenger client's NumberPicker (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui.Components;

public class NumberPicker {

    public NumberPicker(android.content.Context p0, Object p1) {
    }
    public void setAllItemsCount(int p0) {}
    public void setItemCount(int p0) {}
    public void setTextColor(int p0) {}
    public void setGravity(int p0) {}
    public void setMinValue(int p0) {}
    public void setMaxValue(int p0) {}
    public void setValue(int p0) {}

    public void setFormatter(org.telegram.ui.Components.LabelFormatter p0) {}
}
