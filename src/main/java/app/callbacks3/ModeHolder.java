/*
 * Holder carrying one int mode, set once in the constructor and final.
 */
package app.callbacks3;

import holders.Holder;

public final class ModeHolder implements Holder {
    public final int mode;

    public ModeHolder(int mode) {
        this.mode = mode;
    }
}
