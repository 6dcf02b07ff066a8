// Stand-in for the messenger client's business chat links list (outside code), called by the commit's merged TaskDispatcher.
package app.callbacks;

import java.util.ArrayList;

import org.telegram.tgnet.tl.TL_account;

public class BusinessLinksController {
    public final int currentAccount;
    public final ArrayList<TL_account.TL_businessChatLink> links = new ArrayList<>();
    public int changes;

    public BusinessLinksController(int account) {
        currentAccount = account;
    }

    public void onLinksChanged() {
        changes++;
    }
}
