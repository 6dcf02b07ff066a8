// Stand-in for a UI-thread handler of a server reply of the messenger client (outside code,
// renamed in the commit), chosen by kind; it keeps what it was handed.
package org.telegram.ui;

import org.telegram.tgnet.TLObject;

public class ProgressRunnable implements Runnable {
    public static volatile Object lastRun;
    public final Object owner;
    public final TLObject response;
    public final int arg;
    public final int kind;

    public ProgressRunnable(Object owner, int arg, TLObject response, int kind) {
        this.owner = owner;
        this.arg = arg;
        this.response = response;
        this.kind = kind;
    }

    public Object handle;

    public ProgressRunnable(Object owner, Object handle, int arg, int kind) {
        this.owner = owner;
        this.handle = handle;
        this.arg = arg;
        this.response = null;
        this.kind = kind;
    }

    public ProgressRunnable(TLObject response, int arg, Object owner, int kind) {
        this.owner = owner;
        this.arg = arg;
        this.response = response;
        this.kind = kind;
    }

    @Override
    public void run() {
        lastRun = this;
    }
}
