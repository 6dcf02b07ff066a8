package app.parcel;

import android.os.IBinder;

import app.binder.BaseProxy;

/**
 * Adds nothing to BaseProxy; the constructor only forwards binder, string and int.
 */
public final class ClientStub extends BaseProxy {
    public ClientStub(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
