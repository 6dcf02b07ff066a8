// Stand-in for the Google Pay IsReadyToPayRequest (outside code, renamed in the commit): a parcelable request.
package walletapi;

import android.os.Parcel;

public class IsReadyRequest {
    public String json;

    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(json);
    }
}
