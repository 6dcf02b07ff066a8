// Stand-in for jsoup's attribute iterator (outside code, renamed iteration.AttributesIterator): walks
// the first size key/value pairs of an Attributes, each as an Attribute entry.
package iteration;

import attributes.Attribute;
import attributes.Attributes;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class AttributesIterator implements Iterator {
    public final Attributes owner;
    public int index;

    public AttributesIterator(Attributes owner) {
        this.owner = owner;
    }

    @Override
    public boolean hasNext() {
        return index < owner.size;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        Attribute attribute = new Attribute();
        attribute.key = owner.keys[index];
        attribute.value = owner.vals[index];
        attribute.owner = owner;
        index++;
        return attribute;
    }
}
