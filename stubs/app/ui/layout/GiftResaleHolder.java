// Stand-in for the messenger client's GiftResaleHolder (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.ui.layout;

public class GiftResaleHolder {

    public gifts.GiftSheet sheet;
    public GiftList giftList = new GiftList();

    /** The gifts listed for resale. */
    public static class GiftList {
        public final java.util.ArrayList<Object> items = new java.util.ArrayList<>();
    }
    public void update(boolean p0) {}
    public int currentAccount;
}
