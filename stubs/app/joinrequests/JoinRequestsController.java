// Stand-in for the messenger client's JoinRequestsController (outside code, as the commit names it): only named by the commit's
// merged helpers; it keeps what it is given.
package app.joinrequests;

public class JoinRequestsController {
    public int currentAccount;
    public boolean isChannel;
    public boolean searchEnabled;
    public boolean headerHidden;
    public String query;
    public org.telegram.ui.ActionBar.BaseFragment fragment;
    public android.widget.FrameLayout layoutContainer;
    public JoinRequestsAdapter adapter = new JoinRequestsAdapter(this);
    /** All pending importers, and the ones shown (filtered by query). */
    public java.util.ArrayList<org.telegram.tgnet.TLRPC.TL_chatInviteImporter> importers = new java.util.ArrayList<>();
    public java.util.ArrayList<org.telegram.tgnet.TLRPC.TL_chatInviteImporter> displayedImporters = new java.util.ArrayList<>();

    /** Reloads the shown importers for query: those of importers (the stand-in has no server). */
    public void loadImporters(String query, boolean loadMore, boolean force) {
        this.query = query;
        displayedImporters.clear();
        displayedImporters.addAll(importers);
    }
}
