// Stand-in for the messenger client's AuctionGiftsSheet (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package auction;

public class AuctionGiftsSheet {

    public static void onGiftClick(auction.AuctionGiftsSheet p0, Object p1) {}
}
