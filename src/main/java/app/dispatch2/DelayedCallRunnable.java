package app.dispatch2;

public final class DelayedCallRunnable implements Runnable {
    public final long endMillis;

    public final String name;

    public final long startMillis;

    public final int accountId;

    public final int kind;

    public DelayedCallRunnable(long startMillis, long endMillis, int accountId,
                               String name, int kind) {
        this.kind = kind;
        this.accountId = accountId;
        this.name = name;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    @Override
    public final void run() {
        // Both kinds make the same call, passing the two long fields through unchanged.
        switch (kind) {
            case 0:
                long start = this.startMillis;
                long end = this.endMillis;
                LinkManager.requestLinkStatus(accountId, name, start, end);
                return;
            default:
                long interval = this.startMillis;
                long until = this.endMillis;
                LinkManager.requestLinkStatus(accountId, name, interval, until);
                return;
        }
    }
}
