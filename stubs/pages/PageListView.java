// Stand-in for the messenger client's PageListView (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package pages;

public class PageListView {
    /** The page items listed. */
    public final java.util.ArrayList<PageItem> items = new java.util.ArrayList<>();
    public org.telegram.ui.ActionBar.h6_2 resourcesProvider;
}
