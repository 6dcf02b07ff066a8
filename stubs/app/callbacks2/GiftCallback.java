// Stand-in for the messenger client's gift request callback (app.callbacks2.GiftCallback) (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.callbacks2;

import org.telegram.tgnet.TLRPC;

public interface GiftCallback {
    void run(TLRPC.TL_error error);
}
