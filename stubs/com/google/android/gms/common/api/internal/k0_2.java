// Stand-in for the messenger client's k0_2 (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package com.google.android.gms.common.api.internal;

public interface k0_2 {
    /** Connected (with hints); connection suspended (cause). */
    default void j(android.os.Bundle bundle) {
    }

    default void r(int cause) {
    }
}
