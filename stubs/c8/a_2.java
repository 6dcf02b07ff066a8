// Stand-in for Google Play services' AIDL proxy base (outside code, short name c8.a_2): obtains a
// parcel with the interface token and sends it one-way to the remote binder.
package c8;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class a_2 {
    public final IBinder remote;
    public final String descriptor;

    public a_2(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public Parcel N0() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    public Parcel J0() {
        return N0();
    }

    public void S0(Parcel parcel, int code) {
        try {
            remote.transact(code, parcel, null, 1);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            parcel.recycle();
        }
    }

    public Parcel H0() {
        return N0();
    }

    public void I0(Parcel parcel, int code) {
        S0(parcel, code);
    }

    public void K0(Parcel parcel, int code) {
        S0(parcel, code);
    }
}
