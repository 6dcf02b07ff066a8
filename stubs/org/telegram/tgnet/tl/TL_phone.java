// Stand-in for the messenger client's TL_phone (outside code): call protocol objects.
package org.telegram.tgnet.tl;

import org.telegram.tgnet.TLObject;

/**
 * Bare fields only, with no stream reading or writing, unlike the client's call classes.
 */
public class TL_phone {
    public static class PhoneCall extends TLObject {
        public long id;
    }

    public static class saveCallDebug extends TLObject {
    }

    public static class exportGroupCallInvite extends TLObject {
    }

    public static class checkGroupCall extends TLObject {
    }

    public static class exportedGroupCallInvite extends TLObject {
        public String link;
    }

    public static class getGroupCallChainBlocks extends TLObject {
        public int offset;
        public int limit;
    }

    public static class deleteGroupCallMessages extends org.telegram.tgnet.TLObject {
        /**
         * call is a bare Object here, where the client's request holds an input group call.
         */
        public Object call;
        public final java.util.ArrayList<Integer> messages = new java.util.ArrayList<>();
    }

    public static class discardGroupCall extends org.telegram.tgnet.TLObject {
        public Object call;
    }

    public static class getGroupCallStreamRtmpUrl extends org.telegram.tgnet.TLObject {
        public boolean live_story;
        public org.telegram.tgnet.TLRPC.InputPeer peer;
    }

    public static class toggleGroupCallSettings extends org.telegram.tgnet.TLObject {
        public Object call;
        public boolean messages_enabled;
        public long send_paid_messages_stars;
    }

    public static class groupParticipants extends org.telegram.tgnet.TLObject {
        public java.util.ArrayList<org.telegram.tgnet.TLRPC.GroupCallParticipant> participants = new java.util.ArrayList<>();
        public java.util.ArrayList<org.telegram.tgnet.TLRPC.User> users = new java.util.ArrayList<>();
        public java.util.ArrayList<org.telegram.tgnet.TLRPC.Chat> chats = new java.util.ArrayList<>();
    }
}
