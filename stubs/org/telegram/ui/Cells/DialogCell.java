// Stand-in for a messenger client class (outside code, the chat list row): only what the commit's merged
// result callback uses.
package org.telegram.ui.Cells;

public class DialogCell extends android.view.View {
    public boolean pinnedView;
    public boolean allowSwipe;
    public boolean needsLayout;

    public DialogCell(android.content.Context context) {
        super(context);
    }
}
