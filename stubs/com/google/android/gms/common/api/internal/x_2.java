// Stand-in for the messenger client's x_2 (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package com.google.android.gms.common.api.internal;

public class x_2 {
    /** The lock, the latest connection result, whether one side is already suspended, and the
     * callbacks told about a suspension. */
    public final java.util.concurrent.locks.Lock o = new java.util.concurrent.locks.ReentrantLock();
    public f6.a_2 m;
    public boolean n;
    public Callbacks d = new Callbacks();
    public int suspendedCause = -1;

    public static class Callbacks {
        public int lastCause = -1;

        public void onConnectionSuspended(int cause) {
            lastCause = cause;
        }
    }

    /** Looks at the results in: the stand-in keeps them as they are. */
    public static void l(x_2 delegate) {
    }

    /** Both sides are suspended: records the cause. */
    public static void k(x_2 delegate, int cause) {
        delegate.suspendedCause = cause;
    }
}
