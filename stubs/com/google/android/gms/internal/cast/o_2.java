// Stand-in for the messenger client's cast operation (Play services internal, short name cast.o_2) (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package com.google.android.gms.internal.cast;

import java.util.concurrent.atomic.AtomicBoolean;

public class o_2 {
    /** Set once the operation has finished. */
    public final Object e = new AtomicBoolean(false);
}
