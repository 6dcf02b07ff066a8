// Stand-in for a messenger client class (outside code, a list screen with one selected row): only what the commit's merged
// UiTask uses.
package org.telegram.ui;

public class SelectionFragment extends org.telegram.ui.ActionBar.BaseFragment {
    public static class Adapter {
        public int updates;

        public void update() {
            updates++;
        }
    }

    public int selectedIndex;
    public int[] selectedValues;
    public final Adapter adapter = new Adapter();
}
