// Stand-in for the messenger client's CheckCell (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui.Cells;

public class CheckCell extends android.view.View {

    public CheckCell(android.content.Context context) {
        super(context);
    }

    public boolean isChecked() { return false; }

    public void setChecked(boolean p0) {}
}
