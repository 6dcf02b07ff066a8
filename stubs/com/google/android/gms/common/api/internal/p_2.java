// Stand-in for Google Play services (outside code, short name p_2): holds the pending call entry (c).
package com.google.android.gms.common.api.internal;

public class p_2 {
    public n_2 c;
}
