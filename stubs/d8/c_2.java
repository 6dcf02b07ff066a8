// Stand-in for Google Play services' location callback (short name d8.c_2).
package d8;

import com.google.android.gms.location.LocationAvailability;

public interface c_2 {
    void onLocationAvailability(LocationAvailability availability);
}
