package app.nearby;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

/**
 * One location request with an id. Results are handed to the listener once: the fix, or null when
 * the request fails. stop ends the provider updates.
 */
public final class LocationRequest {

    public interface Listener {
        void onLocation(Location location);
    }

    public final int requestId;
    public final Listener listener;
    public LocationManager manager;
    public LocationListener updates;
    public boolean completed;

    public LocationRequest(int requestId, Listener listener) {
        this.requestId = requestId;
        this.listener = listener;
    }

    public void stop() {
        if (manager != null && updates != null) {
            try {
                manager.removeUpdates(updates);
            } catch (Exception ignore) {
            }
        }
        updates = null;
    }

    public void fail() {
        completed = true;
        stop();
        listener.onLocation(null);
    }
}
