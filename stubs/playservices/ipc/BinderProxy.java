// Stand-in for a Google Play services internal (outside code, renamed in the commit): only the
// members media.video.EventForwarder calls.

package playservices.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/** Sends parcels to a remote binder. */
public class BinderProxy {
    public IBinder remote;
    public String descriptor = "";

    public Parcel obtainParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(descriptor);
        return parcel;
    }

    public void transact(Parcel parcel, int code) {
        try {
            if (remote != null) {
                remote.transact(code, parcel, null, IBinder.FLAG_ONEWAY);
            }
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        } finally {
            parcel.recycle();
        }
    }
}
