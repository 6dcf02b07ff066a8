// Stand-in for Play services' identity credential service proxy (outside code, short name d7.b_2):
// F0 sends a parcel one-way to the remote binder.
package d7;

import android.os.IBinder;
import android.os.Parcel;

public class b_2 extends c8.a_2 implements d_2 {
    public b_2(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }

    public void F0(Parcel parcel, int code) {
        S0(parcel, code);
    }
}
