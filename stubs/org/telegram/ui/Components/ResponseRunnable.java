// Stand-in for a UI-thread handler of a server reply of the messenger client (outside code,
// renamed in the commit), chosen by kind; it keeps what it was handed.
package org.telegram.ui.Components;

import org.telegram.tgnet.TLObject;

public class ResponseRunnable implements Runnable {
    public static volatile Object lastRun;
    public final Object owner;
    public final TLObject response;
    public final int arg;
    public final int kind;

    public ResponseRunnable(Object owner, TLObject response, int arg, int kind) {
        this.owner = owner;
        this.response = response;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public void run() {
        lastRun = this;
    }
}
