// Stand-in for Google Play services' parcel writer (short name g7.a_2): d writes a binder, c a value.
package g7;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public class a_2 {
    public static void d(Parcel parcel, Object binder) {
        parcel.writeStrongBinder(binder instanceof IBinder ? (IBinder) binder : null);
    }

    public static void c(Parcel parcel, Object value) {
        if (value instanceof Parcelable) {
            parcel.writeInt(1);
            ((Parcelable) value).writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
    }
}
