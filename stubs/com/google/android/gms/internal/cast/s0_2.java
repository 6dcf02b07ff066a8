// Stand-in for a Play services (Cast) bundled Guava iterator base (outside code, renamed s0_2): a
// read-only iterator; remove is refused.
package com.google.android.gms.internal.cast;

public abstract class s0_2 {
    public final int kind;

    public s0_2(int kind) {
        this.kind = kind;
    }

    public final void remove() {
        throw new UnsupportedOperationException();
    }

    public void b() {}

    public com.google.android.gms.internal.play_billing.s0_2 service;
    public static boolean r(Object p0) { return false; }

}
