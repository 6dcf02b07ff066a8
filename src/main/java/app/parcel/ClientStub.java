package app.parcel;

import android.os.IBinder;

import app.binder.ClientBase;

/**
 * Adds nothing to ClientBase; the constructor only forwards binder, string and int.
 */
public final class ClientStub extends ClientBase {
    public ClientStub(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
