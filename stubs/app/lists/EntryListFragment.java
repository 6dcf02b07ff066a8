// Stand-in for a messenger client piece renamed into app.lists, a list of entries (outside code): only what the commit's merged
// ClickDispatcher uses.
package app.lists;

public class EntryListFragment extends org.telegram.ui.ActionBar.BaseFragment {
    public final java.util.ArrayList entries = new java.util.ArrayList();

    public static void openEntry(EntryListFragment fragment, int position) {
    }
}
