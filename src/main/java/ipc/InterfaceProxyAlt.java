package ipc;

import android.os.IBinder;

import binder.ProxyBase;

/**
 * A client proxy. All of its state is passed to ProxyBase.
 */
public final class InterfaceProxyAlt extends ProxyBase implements RemoteServiceAlt {
    public InterfaceProxyAlt(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
