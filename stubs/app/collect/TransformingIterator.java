// Stand-in for Guava's transforming iterator (outside code, renamed app.collect.TransformingIterator):
// hands on to the backing iterator and passes each element through transform.
package app.collect;

import java.util.Iterator;

public abstract class TransformingIterator implements Iterator {
    public final Iterator backing;
    public final int kind;

    public TransformingIterator(Iterator backing, int kind) {
        this.backing = backing;
        this.kind = kind;
    }

    public abstract Object transform(Object from);

    @Override
    public final boolean hasNext() {
        return backing.hasNext();
    }

    @Override
    public final Object next() {
        return transform(backing.next());
    }

    @Override
    public final void remove() {
        backing.remove();
    }
}
