// Stand-in for a Google Play services internal (outside code, renamed in the commit): only the
// members media.video.EventForwarder calls.

package playservices.castcontext;

import android.content.Context;

public class CastInitializer {
    public Context context;
    public playservices.cast.ClientSettings clientSettings;
    public SessionConfig sessionConfig;
    public com.google.android.gms.internal.cast.t_2 analyticsConfig;
    public com.google.android.gms.internal.cast.c_2 featureUsage;
}
