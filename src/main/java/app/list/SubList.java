/*
 * Presents a window of another AbstractListBase without copying elements, mapping each index onto
 * the source by a fixed offset.
 */
package app.list;

import java.util.RandomAccess;

import app.util.RangeChecks;

public final class SubList<E> extends AbstractListBase<E> implements RandomAccess {
    public final AbstractListBase<E> source;
    public final int offset;
    public final int count;

    public SubList(AbstractListBase<E> source, int fromIndex, int toIndex) {
        super(0);
        this.source = source;
        this.offset = fromIndex;
        // The range is checked against the source's size only here; count is fixed, so later
        // changes in the source's size are not reflected.
        RangeChecks.checkRange(fromIndex, toIndex, source.getSize());
        this.count = toIndex - fromIndex;
    }

    @Override
    public final int getSize() {
        return this.count;
    }

    @Override
    public final E get(int index) {
        int i = this.count;
        if (index < 0 || index >= i) {
            String m = "index: " + index + ", size: " + i;
            throw new IndexOutOfBoundsException(m);
        }
        // Example: for fromIndex 2 and toIndex 5, count is 3 and get(1) reads source index 3.
        return this.source.get(this.offset + index);
    }
}
