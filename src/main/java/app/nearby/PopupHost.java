package app.nearby;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import org.telegram.messenger.AndroidUtilities;

import app.callbacks.SwitchingCallback;

/** Device location for People Nearby: the permission check and a one-shot fix. */
public abstract class PopupHost {

    /** How long a fix may take before the last known location (or none) is used. */
    public static final long FIX_TIMEOUT_MS = 15000L;

    public static boolean hasLocationPermission(Activity activity) {
        return activity.checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED
                || activity.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for one location fix from the network provider (gps when network is off). The callback
     * gets the fix, or after FIX_TIMEOUT_MS the last known location or null. The returned runnable
     * cancels the request.
     */
    public static Runnable requestLocation(Activity activity, SwitchingCallback callback) {
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        String provider = LocationManager.NETWORK_PROVIDER;
        try {
            if (!manager.isProviderEnabled(provider)) {
                provider = LocationManager.GPS_PROVIDER;
            }
        } catch (Exception e) {
            provider = LocationManager.GPS_PROVIDER;
        }
        DeferredTask task = new DeferredTask(manager, provider, callback);
        new DeferredRunnable(task, 0).run();
        Runnable timeout = task::fallback;
        AndroidUtilities.runOnUIThread(timeout, FIX_TIMEOUT_MS);
        return () -> {
            AndroidUtilities.cancelRunOnUIThread(timeout);
            task.cancel();
        };
    }
}
