// Stand-in for a Play services request (outside code, short name s5.e_2): a parcelable request.
package s5;

import android.os.Parcel;

public class e_2 {
    public String json;

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(json);
    }
}
