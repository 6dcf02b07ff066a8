// Stand-in for a Google Play services internal (outside code, renamed in the commit): only the
// members media.video.EventForwarder calls.

package com.google.android.gms.internal.cast;

import android.content.Context;

public class m0_2 {
    /** Whether session analytics may be set up; off here. */
    public static boolean j;

    public final Context a;
    public final playservices.cast.ClientSettings b;
    public long e;
    public Object g;
    public int h;

    public m0_2(Context context, playservices.cast.ClientSettings client, playservices.castcontext.SessionConfig sessionConfig, t_2 analyticsConfig, c_2 featureUsage) {
        this.a = context;
        this.b = client;
    }
}
