// Stand-in for the messenger client's m0_2 (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package com.google.android.gms.common.api.internal;

public class m0_2 {
    /** The lock and its condition, the current state (m), the clients (f) and the parts the
     * state is built from. */
    public final java.util.concurrent.locks.Lock a = new java.util.concurrent.locks.ReentrantLock();
    public final java.util.concurrent.locks.Condition b = a.newCondition();
    public g0_2 m;
    public Object j;
    public Object k;
    public Object d;
    public Object l;
    public Object c;
    public final java.util.Map f = new java.util.HashMap();
    public Owner o = new Owner();

    public static class Owner {
        public java.util.Set E = java.util.Collections.emptySet();
    }
}
