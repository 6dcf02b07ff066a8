// Stand-in for a messenger client class (outside code, a selectable row with a check animation): only what the commit's merged
// result callback uses.
package org.telegram.ui;

public class ReorderRow extends android.view.View {
    public static class Check {
        public boolean checked;

        public void setChecked(boolean value, boolean animated) {
            checked = value;
        }
    }

    public boolean selected;
    public final Check animator = new Check();

    public ReorderRow(android.content.Context context) {
        super(context);
    }
}
