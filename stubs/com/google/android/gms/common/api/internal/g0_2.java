// Stand-in for the messenger client's g0_2 (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package com.google.android.gms.common.api.internal;

public class g0_2 {
    public final Object[] args;

    public g0_2(Object... args) {
        this.args = args;
    }

    /** Starts connecting. */
    public boolean started;

    public void t() {
        started = true;
    }
}
