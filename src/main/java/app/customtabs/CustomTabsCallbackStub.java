/*
 * Receives Custom Tabs callback calls from another process over Binder and moves them onto the
 * main thread. onTransact checks the interface token, then reads the arguments for codes 2 to 5.
 * It posts a CallbackRunnable whose kind is 0, 1, 2 or 3 in the same order and replies at once,
 * without waiting for the runnable. The callback and the main-looper Handler are set once in the
 * constructor and shared by every posted runnable.
 */
package app.customtabs;

import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import ua.a_2;

public final class CustomTabsCallbackStub extends Binder implements IInterface {
    public final Handler handler;
    public final a_2 callback;

    public CustomTabsCallbackStub(a_2 callback) {
        super();
        this.callback = callback;
        // Registering under this descriptor lets queryLocalInterface return this object
        // in-process, and it must match the token checked in onTransact.
        attachInterface(this, "android.support.customtabs.ICustomTabsCallback");
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(final int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        Bundle extras;
        Handler mainHandler = this.handler;
        Bundle bundle = null;
        switch (code) {
            default:
                // Unknown codes go to Binder's default handling.
                return super.onTransact(code, data, reply, flags);
            case 2:
                data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                // Code 2 carries an int event, then the optional Bundle.
                int navigationEvent = data.readInt();
                if (data.readInt() != 0) {
                    bundle = Bundle.CREATOR.createFromParcel(data);
                }
                mainHandler.post(new CallbackRunnable(this, navigationEvent, bundle));
                reply.writeNoException();
                return true;
            case 3:
                data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                // Codes 3 and 5 carry a string, then the optional Bundle; the kind passed (1 or 3)
                // tells their runnables apart.
                String eventName = data.readString();
                if (data.readInt() != 0) {
                    extras = Bundle.CREATOR.createFromParcel(data);
                } else {
                    extras = null;
                }
                mainHandler.post(new CallbackRunnable(this, eventName, extras, 1));
                reply.writeNoException();
                return true;
            case 4:
                data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                extras = bundle;
                if (data.readInt() != 0) {
                    extras = Bundle.CREATOR.createFromParcel(data);
                }
                mainHandler.post(new CallbackRunnable(this, extras));
                reply.writeNoException();
                return true;
            case 5:
                data.enforceInterface("android.support.customtabs.ICustomTabsCallback");
                String message = data.readString();
                if (data.readInt() != 0) {
                    bundle = Bundle.CREATOR.createFromParcel(data);
                }
                mainHandler.post(new CallbackRunnable(this, message, bundle, 3));
                reply.writeNoException();
                return true;
            // Binder's interface query transaction: answers with the descriptor and takes no token
            // check.
            case 1598968902:
                reply.writeString("android.support.customtabs.ICustomTabsCallback");
                return true;
        }
    }
}
