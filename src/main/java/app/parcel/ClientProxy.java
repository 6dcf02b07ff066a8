package app.parcel;

import android.os.IBinder;

import app.binder.BaseProxy;

/**
 * Only forwards its constructor to BaseProxy and adds the ClientInterface type.
 */
public final class ClientProxy extends BaseProxy implements ClientInterface {
    public ClientProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
