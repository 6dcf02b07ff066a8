// Stand-in for the messenger client's GiftOfferState (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.telegram.dispatch;

public class GiftOfferState {

    public boolean enabled;
    public void update(boolean p0) {}

    public app.telegram.dispatch.GiftOfferState offerState;
}
