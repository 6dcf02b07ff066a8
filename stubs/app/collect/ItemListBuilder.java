// Stand-in for the media player library (outside code, renamed in the commit)'s list builder.
package app.collect;

import java.util.ArrayList;

public class ItemListBuilder {
    private final ArrayList<Object> items = new ArrayList<>();

    public ItemListBuilder add(Object item) {
        items.add(item);
        return this;
    }

    public RegularItemList build() {
        return new RegularItemList(items);
    }
}
