/*
 * Client proxy for RemoteServiceAlt; its binder, descriptor string and int go unchanged to
 * BaseProxy.
 */
package ipc;

import android.os.IBinder;

import app.binder.BaseProxy;

public final class InterfaceProxyAlt extends BaseProxy implements RemoteServiceAlt {
    public InterfaceProxyAlt(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
