// Stand-in for Google Play services (outside code, short name j0_2): holds its connection (d).
package com.google.android.gms.common.api.internal;

public class j0_2 {
    public x0_2 d;
}
