// Stand-in for the messenger client's TL_bots (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.tgnet.tl;

public class TL_bots {
    public static class allowSendMessage extends org.telegram.tgnet.TLObject {
        public org.telegram.tgnet.TLRPC.InputUser bot;
    }

}
