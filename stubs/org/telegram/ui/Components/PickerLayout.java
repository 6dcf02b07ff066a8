// Stand-in for the messenger client's PickerLayout (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui.Components;

public class PickerLayout extends android.widget.LinearLayout {

    public PickerLayout(android.content.Context p0, org.telegram.ui.Components.NumberPicker p1) {
        super(p0);
    }
}
