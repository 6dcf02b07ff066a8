// Stand-in for a Google Play services internal (outside code, renamed in the commit): only the
// members media.video.EventForwarder calls.

package com.google.android.gms.internal.cast;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

/** Feature-usage record kept in preferences. */
public class b2_2 {
    public static final playservices.cast.Logger i = new playservices.cast.Logger();
    public static final String j = "0";
    public static b2_2 k;

    public final SharedPreferences b;
    public final String c;
    public final Runnable d;
    public final Handler e;
    public final HashSet f = new HashSet();
    public final HashSet g = new HashSet();
    public long h;

    public b2_2(SharedPreferences preferences, m0_2 analytics, String packageName) {
        this.b = preferences;
        this.c = packageName;
        this.e = new Handler(Looper.getMainLooper());
        this.d = () -> { };
    }

    /** The feature stored under the given name, or null. */
    public static b1_2 b(String name) {
        try {
            return b1_2.valueOf(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** Removes the given keys from the preferences. */
    public final void c(Set keys) {
        if (keys.isEmpty()) {
            return;
        }
        SharedPreferences.Editor editor = b.edit();
        for (Object key : keys) {
            editor.remove((String) key);
        }
        editor.apply();
    }

    /** Records a used feature. */
    public static void a(b1_2 feature) {
        b2_2 usage = k;
        if (usage != null) {
            usage.f.add(feature);
        }
    }
}
