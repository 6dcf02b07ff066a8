// Stand-in for a Guava list view that converts its elements (outside code, renamed
// app.collect.ConvertedList): the source of ConvertingListIterator, which reads its converter.
package app.collect;

import java.util.AbstractList;
import java.util.List;

public final class ConvertedList extends AbstractList {
    public final List backing;
    public final Object converter;

    public ConvertedList(List backing, Object converter) {
        this.backing = backing;
        this.converter = converter;
    }

    @Override
    public Object get(int index) {
        return ((app.codec.Converter) converter).convert(backing.get(index));
    }

    @Override
    public int size() {
        return backing.size();
    }
}
