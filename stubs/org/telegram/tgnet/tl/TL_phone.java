// Stand-in for the messenger client's TL_phone (outside code): call protocol objects.
package org.telegram.tgnet.tl;

import org.telegram.tgnet.TLObject;

public class TL_phone {

    public static class PhoneCall extends TLObject {
        public long id;
    }

    public static class saveCallDebug extends TLObject {
        public String debug;
    }

    public static class exportGroupCallInvite extends TLObject {
        public boolean can_self_unmute;
    }

    public static class checkGroupCall extends TLObject {
    }

    public static class exportedGroupCallInvite extends TLObject {
        public String link;
    }
}
