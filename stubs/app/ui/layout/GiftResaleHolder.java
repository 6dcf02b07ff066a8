// Stand-in for the messenger client's GiftResaleHolder (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.ui.layout;

public class GiftResaleHolder {

    public gifts.GiftSheet sheet;
    public Object giftList;
    public void update(boolean p0) {}
    public int currentAccount;
}
