// Stand-in for a collections library internal (outside code, renamed app.core.ChatFragment in the commit): the concrete multimap whose backing map the views read.
package app.core;

public class ChatFragment extends MultimapBase {
    public CompactHashMap map = new CompactHashMap();
    public int totalSize;
}
