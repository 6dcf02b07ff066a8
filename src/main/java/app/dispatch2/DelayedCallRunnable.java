/*
 * A delayed task that repeats a link-status request for an account, passing on unchanged the
 * nonce, interval and deadline it was built with. Every kind makes the same LinkManager call, so
 * kind does not change behaviour.
 */
package app.dispatch2;

public final class DelayedCallRunnable implements Runnable {
    public final long deadline;

    public final String nonce;

    public final long intervalMillis;

    public final int accountId;

    public final int kind;

    public DelayedCallRunnable(long intervalMillis, long deadline, int accountId,
                               String nonce, int kind) {
        this.kind = kind;
        this.accountId = accountId;
        this.nonce = nonce;
        this.intervalMillis = intervalMillis;
        this.deadline = deadline;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                LinkManager.requestLinkStatus(accountId, nonce, intervalMillis, deadline);
                return;
            default:
                LinkManager.requestLinkStatus(accountId, nonce, intervalMillis, deadline);
                return;
        }
    }
}
