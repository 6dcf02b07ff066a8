// Stand-in for a messenger client class (outside code, a selector list): only what the commit's merged
// UiTask uses.
package org.telegram.ui.Components;

public class SelectorListView {
    public static class ListHolder {
        public void runAfterLayout(Runnable runnable) {
            if (runnable != null) {
                runnable.run();
            }
        }
    }

    public int scrollOffset;
    public int scrollPosition;
    public Runnable scrollRunnable;
    public final ListHolder listView = new ListHolder();
    public org.telegram.ui.Cells.SelectableCell selected;

    public void selectCell(org.telegram.ui.Cells.SelectableCell cell, boolean animated) {
        selected = cell;
    }
}
