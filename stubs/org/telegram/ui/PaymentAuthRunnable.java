// Stand-in for the messenger client's PaymentAuthRunnable (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package org.telegram.ui;

public class PaymentAuthRunnable implements Runnable {
    public final Object[] args;

    public PaymentAuthRunnable(Object... args) {
        this.args = args;
    }

    @Override
    public void run() {
    }
}
