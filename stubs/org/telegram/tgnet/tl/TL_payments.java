// Stand-in for the messenger client's TL_payments (outside code): payments requests the commit
// builds.
package org.telegram.tgnet.tl;

public class TL_payments {
    public static class TL_resolveStarGiftOffer extends org.telegram.tgnet.TLObject {
        public int flags;
        public int offer_msg_id;
    }

    /** A bot's affiliate (star referral) program that the user joined. */
    public static class connectedBotStarRef extends org.telegram.tgnet.TLObject {
        public String url;
        public int date;
        public long bot_id;
    }
}
