// Stand-in for the messenger client's TL_stars (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package org.telegram.tgnet.tl;

public class TL_stars {
    public static class TL_starsGiveawayOption extends org.telegram.tgnet.TLObject {
        public long stars;

    }

    public static class StarGift extends org.telegram.tgnet.TLObject {
        public long id;
    }

    public static class SavedStarGift extends org.telegram.tgnet.TLObject {
        public StarGift gift;
        public int msg_id;
        public long saved_id;

    }

    public static class StarsTransaction extends org.telegram.tgnet.TLObject {
        public static Object transaction_url;

    }

    public static class TL_StarGiftAuctionAcquiredGift extends org.telegram.tgnet.TLObject {
    }

    public static class TL_starGiftUnique extends org.telegram.tgnet.TLObject {
        public Object getDocument() { return null; }
        public Object num;
        public String title;

    }

    public static class UniqueStarGiftValueInfo extends org.telegram.tgnet.TLObject {
        public static Object fragment_listed_url;

    }

    public static class starGiftAttributeBackdrop extends org.telegram.tgnet.TLObject {
        public String name;
        /** How rare the attribute is, in permille of all gifts. */
        public int rarity_permille;
    }

    public static class starGiftAttributeModel extends org.telegram.tgnet.TLObject {
        public String name;
        /** How rare the attribute is, in permille of all gifts. */
        public int rarity_permille;
    }

    public static class starGiftAttributePattern extends org.telegram.tgnet.TLObject {
        public String name;
        /** How rare the attribute is, in permille of all gifts. */
        public int rarity_permille;
    }
}
