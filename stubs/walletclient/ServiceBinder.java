// Stand-in for the Google Pay service proxy (outside code, renamed in the commit): the remote binder.
package walletclient;

import android.os.IBinder;

public class ServiceBinder {
    public final IBinder remote;

    public ServiceBinder(IBinder remote) {
        this.remote = remote;
    }
}
