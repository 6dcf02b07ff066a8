/*
 * Iterator adapter that yields the value of each Map.Entry from the wrapped iterator, passing n
 * unchanged to TransformingIterator.
 */
package app.codec;

import app.collect.TransformingIterator;
import java.util.Iterator;
import java.util.Map;

public final class EntryValueIterator extends TransformingIterator {
    public EntryValueIterator(final Iterator iterator, final int n) {
        super(iterator, n);
    }

    @Override
    public final Object transform(final Object o) {
        return ((Map.Entry)o).getValue();
    }
}
