// Stand-in for Play services' parcel helper (outside code, short name n7.a_2): b writes an optional
// parcelable (a presence flag, then the value).
package n7;

import android.os.Parcel;
import android.os.Parcelable;

public class a_2 {
    public static void b(Parcel parcel, Object value) {
        if (value instanceof Parcelable) {
            parcel.writeInt(1);
            ((Parcelable) value).writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
    }
}
