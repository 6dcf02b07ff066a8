// Stand-in for the Play services safe-parcelable base (outside code, renamed
// app.parcelable.ParcelableBase).
package app.parcelable;

import android.os.Parcelable;

public abstract class ParcelableBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
