// Stand-in for the messenger client's g (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package com.google.android.gms.common.api;

public class g {
    public final Object[] args;

    public g(Object... args) {
        this.args = args;
    }
}
