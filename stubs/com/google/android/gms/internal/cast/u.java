// Stand-in for the messenger client's u (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package com.google.android.gms.internal.cast;

public class u {
    /** Writes a binder callback or a parcelable value into the parcel. */
    public static void d(android.os.Parcel parcel, Object value) {
        if (value instanceof android.os.IBinder) {
            parcel.writeStrongBinder((android.os.IBinder) value);
        } else if (value instanceof android.os.Parcelable) {
            parcel.writeInt(1);
            ((android.os.Parcelable) value).writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
    }
}
