// Stand-in for the messenger client's BillingController (outside code): Play Billing is not
// present, so the store is never ready. Product queries get no answer (callers check
// availability first, and an answer without products would be read as a product list), and no
// purchase is ever made or consumed.
package org.telegram.messenger;

import java.util.Currency;
import java.util.List;

public class BillingController {
    private static BillingController instance;

    public interface ProductDetailsResponseListenerLegacy {
        void onProductDetailsResponse(x4.g result, List list);
    }

    public static synchronized BillingController getInstance() {
        if (instance == null) {
            instance = new BillingController();
        }
        return instance;
    }

    public boolean isReady() {
        return false;
    }

    /** Digits after the decimal point of the currency (2 for USD, 0 for JPY). */
    public int getCurrencyExp(String currency) {
        try {
            return Math.max(0, Currency.getInstance(currency).getDefaultFractionDigits());
        } catch (Exception e) {
            return 2;
        }
    }

    public void queryProductDetails(List<x4.o_2> products, ProductDetailsResponseListenerLegacy listener) {
        if (!isReady()) {
            FileLog.d("billing unavailable: product query not sent");
        }
    }

    public void consumeGiftPurchase(com.android.billingclient.api.Purchase purchase, Object purpose, Runnable onDone) {
    }
}
