// Stand-in for a messenger client class (outside code, a selectable chat row): only what the commit's merged
// result callback uses.
package org.telegram.ui.Cells;

public class ChatCell extends android.view.View {
    public boolean selected;

    public ChatCell(android.content.Context context) {
        super(context);
    }
}
