// Stand-in for a messenger client class (outside code, renamed into app.weather: the first GPS fix ends the updates): only what the commit's merged
// result callback uses.
package app.weather;

public class LocationUpdateListener implements android.location.LocationListener {
    public final android.location.LocationListener[] self;
    public final android.location.LocationManager manager;
    public final org.telegram.messenger.Utilities.Callback[] callbacks;

    public LocationUpdateListener(android.location.LocationListener[] self, android.location.LocationManager manager, org.telegram.messenger.Utilities.Callback[] callbacks) {
        this.self = self;
        this.manager = manager;
        this.callbacks = callbacks;
    }

    @Override
    public void onLocationChanged(android.location.Location location) {
        manager.removeUpdates(this);
        if (callbacks[0] != null) {
            callbacks[0].run(location);
            callbacks[0] = null;
        }
    }
}
