// Stand-in for the Play services safe-parcel creators (outside code, renamed
// app.creator.CreatorFactory); one class serves several parcelables by kind. Reading back is not
// used by the commit and is refused.
package app.creator;

import android.os.Parcel;
import android.os.Parcelable;

public final class CreatorFactory implements Parcelable.Creator {
    public final int kind;

    public CreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        throw new UnsupportedOperationException("reading kind " + kind + " is not supported");
    }

    @Override
    public Object[] newArray(int size) {
        return new Object[size];
    }
}
