// Stand-in for the messenger client's StarGiftSheet (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package gifts;

public class StarGiftSheet {

    public android.view.View actionButton;
    public boolean closing;
    public boolean loading;
    public org.telegram.tgnet.tl.TL_stars.SavedStarGift savedGift;
    public int currentAccount;
    public Object dialogId;
    public android.content.Context getContext() { return null; }
}
