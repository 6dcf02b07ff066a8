// Stand-in for Google Play services' LocationAvailability.
package com.google.android.gms.location;

public class LocationAvailability {
    public boolean available;
}
