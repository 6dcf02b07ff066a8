package app.callbacks2;

import org.telegram.messenger.BillingController;

/**
 * Whether store purchases can be offered: the billing client is connected.
 */
public final class BillingSupport {
    private BillingSupport() {
    }

    public static boolean isAvailable() {
        return BillingController.getInstance().isReady();
    }
}
