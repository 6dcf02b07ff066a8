// Stand-in for the messenger client's ChatListItem (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package storyprivacy;

public class ChatListItem {

    public int viewType;
    public boolean requiresPicker;
    public int optionId;
    public org.telegram.tgnet.TLRPC.Chat chat;
    public org.telegram.tgnet.TLRPC.User user;
    public boolean checked;
    public int toggleId;
    public int buttonId;
}
