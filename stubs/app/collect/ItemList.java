// Stand-in for the media player library (outside code, renamed in the commit)'s immutable list: copyOf takes a snapshot.
package app.collect;

import java.util.AbstractList;
import java.util.Collection;

public abstract class ItemList extends AbstractList<Object> {
    public static RegularItemList copyOf(Collection<?> items) {
        return new RegularItemList(items);
    }
}
