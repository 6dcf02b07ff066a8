// Stand-in for a Google Play services internal (outside code, renamed in the commit): only the
// members media.video.EventForwarder calls.

package com.google.android.gms.common.api.internal;

/** A remote call to run against a client. */
public class w_2 {
    public final s_2 call;
    public final playservices.features.ApiFeature[] features;
    public final boolean autoResolve;
    public final int methodKey;

    public w_2(s_2 call, playservices.features.ApiFeature[] features, boolean autoResolve, int methodKey) {
        this.call = call;
        this.features = features;
        this.autoResolve = autoResolve;
        this.methodKey = methodKey;
    }

    public static ApiCallBuilder b() {
        return new ApiCallBuilder();
    }
}
