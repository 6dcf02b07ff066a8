// Stand-in for the messenger client's c_2 (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package com.google.android.gms.common.api;

public class c_2 {
    public boolean connected;

    public void disconnect() {
        connected = false;
    }
}
