// Stand-in for the messenger client's request-answer dispatcher (short name ko0, outside code):
// one RequestDelegate class that switches on kind. The fork's kinds 23 (batched forward) and 24
// ("select all from sender") are stood in once app.messages is in the build; until then an answer
// is only handed on to nothing.
package org.telegram.ui;

import org.telegram.messenger.MessagesController;
import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;

public class ko0 implements RequestDelegate {
    public final int kind;
    public final Object target;
    public final MessagesController controller;

    public ko0(int kind, Object target, MessagesController controller) {
        this.kind = kind;
        this.target = target;
        this.controller = controller;
    }

    @Override
    public void run(TLObject response, TLRPC.TL_error error) {
    }
}
