// Stand-in for the messenger client's business chat links screen.
package app.callbacks;

import org.telegram.tgnet.tl.TL_account;

public class ChatLinksActivity {
    public TL_account.TL_businessChatLink openedLink;

    public static void onLinkAction(ChatLinksActivity activity, TL_account.TL_businessChatLink link) {
        activity.openedLink = link;
    }
}
