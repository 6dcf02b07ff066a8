// Stand-in for the messenger client's TL_account (outside code): account-scope protocol objects
// (business chat links, connected bots).
package org.telegram.tgnet.tl;

import org.telegram.tgnet.TLObject;

/**
 * Only bare fields are kept; unlike the client's classes, none here declares its own stream
 * reading or writing.
 */
public class TL_account {
    public static class TL_businessWeeklyOpen extends TLObject {
        public int start_minute;
    }

    public static class TL_businessChatLink extends TLObject {
        public String link;
        public String message;
        public String title;
    }

    public static class deleteBusinessChatLink extends TLObject {
        public String slug;
    }

    public static class TL_connectedBot extends TLObject {
        public long bot_id;
    }

    public static class TL_businessBotRecipients extends TLObject {
    }

    public static class contentSettings extends org.telegram.tgnet.TLObject {
        public boolean sensitive_can_change;
    }

    public static class TL_birthday extends org.telegram.tgnet.TLObject {
    }

    public static class passwordInputSettings extends org.telegram.tgnet.TLObject {
    }

    public static class sendConfirmPhoneCode extends org.telegram.tgnet.TLObject {
    }
}
