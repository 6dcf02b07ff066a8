/*
 * Posts one of two actions against a shared DeferredTask, and the started flag decides which one
 * takes effect. Type 0 sets started and calls start once; any other type calls fallback only while
 * start has not run.
 */
package app.nearby;

public final class DeferredRunnable implements Runnable {

    public final int type;
    public final DeferredTask owner;

    public DeferredRunnable(DeferredTask owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void run() {
        boolean z;
        switch (this.type) {
            case 0:
                z = this.owner.started;
                if (!z) {
                    this.owner.started = true;
                    this.owner.start();
                    break;
                }
                break;
            default:
                z = this.owner.started;
                if (!z) {
                    this.owner.fallback();
                    break;
                }
                break;
        }
    }
}
