// Stand-in for one of the messenger client's merged UI runnables (outside code). Kind 13 follows a
// fetched card token: the payment screen goes on with the token it now holds.
package org.telegram.ui;

public class UiActionRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public UiActionRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 13 && target instanceof AuthTokenCallback) {
            AuthTokenScreen screen = ((AuthTokenCallback) target).screen;
            if (!screen.closed) {
                screen.onTokenReady();
            }
        }
    }
}
