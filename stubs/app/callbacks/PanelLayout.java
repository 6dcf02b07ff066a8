// Stand-in for a messenger client panel (outside code, renamed in the commit as
// app.callbacks.PanelLayout): the host of a section list, holding its list view.
package app.callbacks;

import org.telegram.ui.Components.RecyclerListView;
import org.telegram.ui.Components.ri_2;

public class PanelLayout extends ri_2 {
    public RecyclerListView listView;
}
