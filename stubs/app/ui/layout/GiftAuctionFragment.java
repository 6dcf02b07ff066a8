// Stand-in for the messenger client's GiftAuctionFragment (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.ui.layout;

public class GiftAuctionFragment {

    public void presentFragment(app.telegram.dispatch.GiftStatsFragment p0) {}
}
