/*
 * A Parcelable holding a PointF array and an int mode, read back through CreatorFactory(1).
 * writeToParcel writes points as typed array 2, passing the parcel flags through, then mode under
 * header 3 as an int, all inside one beginHeader/endHeader block.
 */
package app.parcel;

import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcelable.ParcelableBase;

import app.creator.CreatorFactory;

import app.util.ParcelWriter;

public final class PointArrayState extends ParcelableBase {

    public static final Parcelable.Creator<PointArrayState> CREATOR = new CreatorFactory(1);

    public final PointF[] points;
    public final int mode;

    public PointArrayState(PointF[] points, int mode) {
        this.points = points;
        this.mode = mode;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int position = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeTypedArray(parcel, 2, points, flags);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(mode);
        ParcelWriter.endHeader(parcel, position);
    }
}
