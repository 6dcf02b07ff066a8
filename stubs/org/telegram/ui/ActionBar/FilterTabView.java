// Stand-in for a messenger client piece, a folder tab (outside code): only what the commit's merged
// ClickDispatcher uses.
package org.telegram.ui.ActionBar;

public class FilterTabView {
    public static class Tab {
        public boolean editMode;
    }

    public final Tab tab = new Tab();
    public app.pages.PageItem filter;
    public boolean selectedForDelete;

    public app.pages.PageItem getFilter() {
        return filter;
    }

    public void setSelectedForDelete(boolean value) {
        selectedForDelete = value;
    }
}
