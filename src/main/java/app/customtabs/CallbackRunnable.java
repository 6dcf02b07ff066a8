/*
 * Posted by CustomTabsCallbackStub on the main thread; each constructor records a kind (0, the
 * given value, or 2), and run branches on that kind, reaching the stub's callback in every branch.
 * Only the kind and owner are kept; the other constructor arguments are not stored.
 */
package app.customtabs;

import android.os.Bundle;

public final class CallbackRunnable
implements Runnable {
    public final int kind;
    public final CustomTabsCallbackStub owner;

    public CallbackRunnable(CustomTabsCallbackStub customTabsCallbackStub, int navigationEvent, Bundle bundle) {
        this.kind = 0;
        this.owner = customTabsCallbackStub;
    }

    public CallbackRunnable(CustomTabsCallbackStub customTabsCallbackStub, String name, Bundle bundle, int kind) {
        this.kind = kind;
        this.owner = customTabsCallbackStub;
    }

    public CallbackRunnable(CustomTabsCallbackStub customTabsCallbackStub, Bundle bundle) {
        this.kind = 2;
        this.owner = customTabsCallbackStub;
    }

    @Override
    public final void run() {
        int currentKind = this.kind;
        if (currentKind != 0) {
            if (currentKind != 1) {
                if (currentKind != 2) {
                    this.owner.callback.getClass();
                } else {
                    this.owner.callback.getClass();
                }
            } else {
                this.owner.callback.getClass();
            }
        } else {
            this.owner.callback.getClass();
        }
    }
}
