// Stand-in for the messenger client's GiftAuctionHolder (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.ui.layout;

public class GiftAuctionHolder {

    public app.telegram.dispatch.GiftOfferState parent;
}
