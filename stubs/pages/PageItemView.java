// Stand-in for the messenger client's PageItemView (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package pages;

public class PageItemView extends android.widget.FrameLayout {
    public final org.telegram.ui.ActionBar.h6_2 resourcesProvider;
    /** The page item shown. */
    public PageItem item;

    public PageItemView(android.content.Context context, org.telegram.ui.ActionBar.h6_2 resourcesProvider) {
        super(context);
        this.resourcesProvider = resourcesProvider;
    }

    public void setData(PageItem item) {
        this.item = item;
        invalidate();
    }
}
