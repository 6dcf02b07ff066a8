// Stand-in for a messenger client piece (the chat folder tab strip, named ActionBarMenu in this use) (outside code): only what the commit's merged
// ClickDispatcher uses.
package org.telegram.ui.ActionBar;

public class ActionBarMenu {
    public final java.util.ArrayList<app.pages.PageItem> filters = new java.util.ArrayList<>();
    public final java.util.ArrayList tabs = new java.util.ArrayList();
    public int selectedIndex;
    public FilterDelegate filterDelegate;

    public void updateTabs() {
    }

    public void removeFilter(app.pages.PageItem filter) {
        filters.remove(filter);
    }
}
