// Stand-in for the Play services AIDL parcel helper (outside code, renamed ipc.ParcelHelper).
package ipc;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.Parcel;

public final class ParcelHelper {
    private ParcelHelper() {
    }

    /** Reads a nullable Bundle written as a presence int followed by the Bundle. */
    public static Object readParcelable(Parcel parcel) {
        return parcel.readInt() == 0 ? null : Bundle.CREATOR.createFromParcel(parcel);
    }

    /** Fails when the request carries more data than was read. */
    public static void skipRemaining(Parcel parcel) {
        int left = parcel.dataAvail();
        if (left > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + left);
        }
    }
}
