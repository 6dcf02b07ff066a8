// Stand-in for a UI-thread notice of the messenger client (outside code, renamed in the commit),
// chosen by kind (19 "no update", 20 update check error); it keeps the last one.
package org.telegram.ui.Components;

import org.telegram.tgnet.TLRPC;

public class NoticeRunnable implements Runnable {
    public static volatile Object lastRun;
    public final TLRPC.TL_error error;
    public final int kind;

    public NoticeRunnable(int kind) {
        this(null, kind);
    }

    public NoticeRunnable(TLRPC.TL_error error, int kind) {
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        lastRun = this;
    }
}
