// Stand-in for Google Play services (outside code, short name x0_2): a connection with a check (c).
package com.google.android.gms.common.api.internal;

public class x0_2 {
    public boolean connected;

    public boolean c() {
        return connected;
    }
}
