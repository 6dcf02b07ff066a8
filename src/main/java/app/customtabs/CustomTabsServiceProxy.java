/*
 * Client side of the Custom Tabs service Binder interface. Each call writes the interface token
 * and its arguments, sends a transaction, rethrows any remote exception and reads an int result as
 * a boolean. Both parcels are recycled in finally even when transact throws; remote must be set
 * before any call.
 */
package app.customtabs;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CustomTabsServiceProxy
implements TabsServiceApi {
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final boolean newSession(CustomTabsCallbackStub customTabsCallbackStub) throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
            // The callback stub is sent as a strong binder so the service can call back into
            // CustomTabsCallbackStub.
            parcel.writeStrongBinder(customTabsCallbackStub);
            this.remote.transact(3, parcel, reply, 0);
            reply.readException();
            boolean result = reply.readInt() != 0;
            return result;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }

    public final boolean warmup() throws RemoteException {
        Parcel parcel = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            parcel.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
            // A flags argument of 0 is always sent.
            parcel.writeLong(0L);
            this.remote.transact(2, parcel, reply, 0);
            reply.readException();
            boolean result = reply.readInt() != 0;
            return result;
        }
        finally {
            reply.recycle();
            parcel.recycle();
        }
    }
}
