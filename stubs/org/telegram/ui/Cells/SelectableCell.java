// Stand-in for a messenger client class (outside code, a selectable row): only what the commit's merged
// UiTask uses.
package org.telegram.ui.Cells;

public class SelectableCell extends android.view.View {
    public SelectableCell(android.content.Context context) {
        super(context);
    }
}
