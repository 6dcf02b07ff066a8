// Stand-in for a messenger client class (outside code, a row that can be dragged): only what the commit's merged
// result callback uses.
package org.telegram.ui.Components;

public class ReorderableCell extends android.view.View {
    public boolean reordering;

    public ReorderableCell(android.content.Context context) {
        super(context);
    }

    public void setReordering(boolean value) {
        reordering = value;
    }
}
