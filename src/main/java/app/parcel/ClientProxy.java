package app.parcel;

import android.os.IBinder;

import app.binder.ClientBase;

/**
 * Only forwards its constructor to ClientBase and adds the ClientInterface type.
 */
public final class ClientProxy extends ClientBase implements ClientInterface {
    public ClientProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
