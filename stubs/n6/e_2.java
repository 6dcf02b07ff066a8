// Stand-in for Google Play services' location service proxy (short name n6.e_2): H0 obtains a parcel, I0 sends it.
package n6;

import android.os.IBinder;
import android.os.Parcel;

public class e_2 extends c8.a_2 {
    public e_2(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
