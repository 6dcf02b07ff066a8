// Stand-in for the messenger client's NumberPicker (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui.Components;

public class NumberPicker extends android.widget.LinearLayout {
    public NumberPicker(android.content.Context p0, Object p1) {
        super(p0);
    }
    public void setAllItemsCount(int p0) {}
    public void setItemCount(int p0) {}
    public void setTextColor(int p0) {}
    public void setGravity(int p0) {}
    private int minValue;
    private int maxValue;
    private int value;

    public void setMinValue(int p0) {
        minValue = p0;
        value = Math.max(value, minValue);
    }

    public void setMaxValue(int p0) {
        maxValue = p0;
        value = Math.min(value, maxValue);
    }

    public void setValue(int p0) {
        value = Math.max(minValue, Math.min(maxValue, p0));
    }

    public int getValue() {
        return value;
    }

    public void setFormatter(org.telegram.ui.Components.LabelFormatter p0) {}
}
