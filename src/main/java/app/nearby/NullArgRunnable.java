/*
 * Wraps a call to handleLocationUpdate(null) on a SwitchingCallback so it can be posted as a
 * Runnable; the type value does not change what runs.
 */
package app.nearby;

import app.callbacks.SwitchingCallback;

public final class NullArgRunnable implements Runnable {

    public final int type;
    public final SwitchingCallback owner;

    public NullArgRunnable(SwitchingCallback owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                this.owner.handleLocationUpdate(null);
                break;
            default:
                this.owner.handleLocationUpdate(null);
                break;
        }
    }
}
