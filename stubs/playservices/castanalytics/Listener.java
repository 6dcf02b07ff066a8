// Stand-in for a Google Play services internal (outside code, renamed in the commit): only the
// members media.video.EventForwarder calls.

package playservices.castanalytics;

import android.content.SharedPreferences;

import com.google.android.gms.internal.cast.m0_2;
import com.google.android.gms.tasks.OnSuccessListener;

/** Takes the session dictionaries the client returns. */
public class Listener implements OnSuccessListener {
    public final m0_2 analytics;
    public final String packageName;
    public final int mode;
    public final SharedPreferences preferences;
    public Object result;

    public Listener(m0_2 analytics, String packageName, int mode, SharedPreferences preferences) {
        this.analytics = analytics;
        this.packageName = packageName;
        this.mode = mode;
        this.preferences = preferences;
    }

    @Override
    public void onSuccess(Object result) {
        this.result = result;
    }
}
