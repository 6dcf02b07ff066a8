// Stand-in for the messenger client's PageItemHolder (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package pages;

public class PageItemHolder extends n4.i1_2 {
    /** The item view, kept typed so binding needs no look-up. */
    public PageItemView pageView;

    public PageItemHolder(android.view.View itemView) {
        super(itemView);
    }
}
