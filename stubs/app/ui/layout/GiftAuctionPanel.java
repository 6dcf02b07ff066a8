// Stand-in for the messenger client's GiftAuctionPanel (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.ui.layout;

public class GiftAuctionPanel {
    /** The panel's auction state (0 before anything is loaded). */
    public static int state;

    public static void onItemClicked(Object p0, Object p1, int p2) {}
    public static void onItemClick(app.ui.layout.GiftAuctionPanel p0, app.ui.layout.GiftAuctionData p1) {}
}
