// Stand-in for the media player library (outside code, renamed in the commit)'s array-backed immutable list.
package app.collect;

import java.util.Collection;

public class RegularItemList extends ItemList {
    private final Object[] items;

    public RegularItemList(Collection<?> items) {
        this.items = items.toArray();
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
