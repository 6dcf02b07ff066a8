// Stand-in for the messenger client's ChatListCache (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.chats;

public class ChatListCache {

    public int pending;
    public final java.util.LinkedList<org.telegram.tgnet.TLRPC.Chat> chats = new java.util.LinkedList<>();
    public void refresh() {}
}
