// Stand-in for Google Play services' task API call builder (outside code; the commit calls it
// common.api.internal.v_2, a name the fork's own agent-market callback holds): the call, its
// features, whether it auto-resolves, and its method key.
package com.google.android.gms.common.api.internal;

public class ApiCallBuilder {
    public s_2 d;
    public playservices.features.ApiFeature[] e;
    public boolean c = true;
    public int b;

    public w_2 b() {
        return new w_2(d, e, c, b);
    }
}
