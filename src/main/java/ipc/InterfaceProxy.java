/*
 * Client proxy for RemoteService; its binder, descriptor string and int go unchanged to BaseProxy.
 */
package ipc;

import android.os.IBinder;

import app.binder.BaseProxy;

public final class InterfaceProxy extends BaseProxy implements RemoteService {
    public InterfaceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
