// Stand-in for a Play services parcel helper (outside code, short name e7.g): writes a request as a present parcelable.
package e7;

import android.os.Parcel;

public class g {
    public static int a;

    public static void c(Parcel parcel, s5.e_2 request) {
        if (request == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            request.writeToParcel(parcel, 0);
        }
    }
}
