/*
 * A Parcelable holding three ints, two booleans and a float, read back through CreatorFactory(3).
 * writeToParcel writes every field between ParcelWriter.beginHeader and endHeader; each field is a
 * writeHeader call with ids 2 to 7 and 4, followed by its value. Booleans are written as int 1 or
 * 0.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcelable.ParcelableBase;

import app.creator.CreatorFactory;

import app.util.ParcelWriter;

public final class FlagsState extends ParcelableBase {

    public static final Parcelable.Creator<FlagsState> CREATOR = new CreatorFactory(3);

    public int first;
    public int second;
    public int third;
    public boolean enabled;
    public boolean visible;
    public float scale;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int position = ParcelWriter.beginHeader(parcel, 20293);
        int val1 = this.first;
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(val1);
        int val2 = this.second;
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(val2);
        int val3 = this.third;
        ParcelWriter.writeHeader(parcel, 4, 4);
        parcel.writeInt(val3);
        int val4 = this.enabled ? 1 : 0;
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(val4);
        int val5 = this.visible ? 1 : 0;
        ParcelWriter.writeHeader(parcel, 6, 4);
        parcel.writeInt(val5);
        float val6 = this.scale;
        ParcelWriter.writeHeader(parcel, 7, 4);
        parcel.writeFloat(val6);
        // endHeader takes the position returned by beginHeader to close the block opened there.
        ParcelWriter.endHeader(parcel, position);
    }
}
