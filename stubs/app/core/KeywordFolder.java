// Stand-in for a collections library internal (outside code, renamed app.core.KeywordFolder in the commit): the entries view of a multimap.
package app.core;

public class KeywordFolder extends java.util.AbstractSet {
    public final ChatFragment owner;
    public final java.util.Map map;

    public KeywordFolder(ChatFragment owner, java.util.Map map) {
        this.owner = owner;
        this.map = map;
    }

    @Override
    public java.util.Iterator iterator() {
        return map.entrySet().iterator();
    }

    @Override
    public int size() {
        return map.size();
    }
}
