// Stand-in for Google Play services (outside code, short name o_2): a result callback.
package com.google.android.gms.common.api.internal;

public interface o_2 {
    void p(Object result);
}
