// Stand-in for a messenger client piece, the folder tabs delegate (outside code): only what the commit's merged
// ClickDispatcher uses.
package org.telegram.ui.ActionBar;

public interface FilterDelegate {
    void onFilterRemoved(app.pages.PageItem filter);

    void onFiltersChanged(java.util.ArrayList tabs);
}
