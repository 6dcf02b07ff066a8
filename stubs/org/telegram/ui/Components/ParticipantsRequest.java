// Stand-in for the messenger client's answer handler of a participants request (outside code, as
// the commit names it): keeps what it is given and the answer.
package org.telegram.ui.Components;

import org.telegram.tgnet.RequestDelegate;
import org.telegram.tgnet.TLObject;
import org.telegram.tgnet.TLRPC;

public class ParticipantsRequest implements RequestDelegate {
    public final Object[] args;
    public TLObject response;
    public TLRPC.TL_error error;

    public ParticipantsRequest(Object... args) {
        this.args = args;
    }

    @Override
    public void run(TLObject response, TLRPC.TL_error error) {
        this.response = response;
        this.error = error;
    }
}
