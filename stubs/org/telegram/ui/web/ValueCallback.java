// Stand-in for the messenger client's ValueCallback (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui.web;

public class ValueCallback {

    public ValueCallback(gifts.GiftOfferSheet p0, int p1) {
    }
}
