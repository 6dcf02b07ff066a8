// Stand-in for the messenger client's TL_update (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.tgnet.tl;

public class TL_update {
    public static class TL_updateGroupCallMessage extends org.telegram.tgnet.TLObject {
        public org.telegram.tgnet.TLRPC.InputGroupCall call;

    }

    public static class TL_updateSentPhoneCode extends org.telegram.tgnet.TLObject {
    }
}
