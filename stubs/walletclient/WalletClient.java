// Stand-in for the Google Pay client (outside code, renamed in the commit): its bound service and extras.
package walletclient;

import android.os.Bundle;

public class WalletClient {
    public Object service;
    public final Bundle extras = new Bundle();

    public Object getService() {
        return service;
    }

    public Bundle getExtras() {
        return extras;
    }
}
