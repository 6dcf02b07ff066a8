package app.nearby;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import org.telegram.messenger.AndroidUtilities;

import app.callbacks.SwitchingCallback;

/**
 * One location fix for People Nearby. start asks the provider for updates and the first fix is
 * handed on; fallback hands on the provider's last known location (or null) instead. Whatever
 * comes first is delivered once and the updates stop.
 */
public final class DeferredTask implements LocationListener {
    public final LocationManager manager;
    public final String provider;
    public final SwitchingCallback callback;
    public boolean started;
    public boolean done;

    public DeferredTask(LocationManager manager, String provider, SwitchingCallback callback) {
        this.manager = manager;
        this.provider = provider;
        this.callback = callback;
    }

    public void start() {
        try {
            manager.requestLocationUpdates(provider, 0L, 0f, this, Looper.getMainLooper());
        } catch (Exception e) {
            fallback();
        }
    }

    public void fallback() {
        Location last = null;
        try {
            last = manager.getLastKnownLocation(provider);
        } catch (Exception ignore) {
        }
        deliver(last);
    }

    public void deliver(Location location) {
        if (done) {
            return;
        }
        cancel();
        AndroidUtilities.runOnUIThread(() -> callback.handleLocationUpdate(location));
    }

    public void cancel() {
        done = true;
        try {
            manager.removeUpdates(this);
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        deliver(location);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
