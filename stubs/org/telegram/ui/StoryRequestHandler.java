// Stand-in for the messenger client's StoryRequestHandler (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.ui;

public class StoryRequestHandler implements org.telegram.tgnet.RequestDelegate {

    public StoryRequestHandler(Object p0, Object p1, Object p2, Object p3, int p4) {
    }

    @Override
    public void run(org.telegram.tgnet.TLObject response, org.telegram.tgnet.TLRPC.TL_error error) {
    }
}
