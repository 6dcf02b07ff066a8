// Stand-in for the messenger client's TL_keyboard (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.tgnet.tl;

public class TL_keyboard {
    public static class KeyboardButtonProto extends org.telegram.tgnet.TLObject {
    }
    public static class KeyboardInlineButton extends org.telegram.tgnet.TLObject {
    }
    public static class TL_inlineButtonTypeUserProfile extends KeyboardInlineButton {
        public long user_id;
    }
}
