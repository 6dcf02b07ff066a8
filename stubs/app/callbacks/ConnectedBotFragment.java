// Stand-in for the messenger client's connected-bot settings screen (outside code), called by the commit's merged TaskDispatcher: applyRecipients stores the bot's recipients.
package app.callbacks;

import org.telegram.tgnet.tl.TL_account;
import org.telegram.ui.ActionBar.BaseFragment;

public class ConnectedBotFragment extends BaseFragment {
    public TL_account.TL_connectedBot bot;
    public TL_account.TL_businessBotRecipients recipients;

    public static void applyRecipients(ConnectedBotFragment fragment, TL_account.TL_connectedBot bot, TL_account.TL_businessBotRecipients recipients) {
        fragment.bot = bot;
        fragment.recipients = recipients;
    }
}
