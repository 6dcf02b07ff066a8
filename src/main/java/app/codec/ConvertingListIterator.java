/*
 * Read-only ListIterator view that converts each element of a wrapped list iterator with the
 * converter of the list it came from, chosen by mode: 0 reads a MappedList's converter, and any
 * other value a ConvertedList's.
 */
package app.codec;

import app.collect.ConvertedList;
import app.collect.MappedList;
import app.collect.TransformingIterator;
import java.util.AbstractList;
import java.util.ListIterator;

public final class ConvertingListIterator extends TransformingIterator implements ListIterator {
    public final int mode;
    public final AbstractList source;

    /**
     * The source list must match the mode, since transform casts it on every element; a mismatch
     * fails with ClassCastException at the first conversion, not here.
     */
    public ConvertingListIterator(final AbstractList abstractList, final ListIterator listIterator, final int mode) {
        super(listIterator, 1);
        this.mode = mode;
        this.source = abstractList;
    }

    @Override
    public final void add(final Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object transform(final Object o) {
        switch (this.mode) {
            case 0:
                return ((Converter)((MappedList)this.source).converter).convert(o);
            default:
                return ((Converter)((ConvertedList)this.source).converter).convert(o);
        }
    }

    @Override
    public final boolean hasPrevious() {
        return ((ListIterator)this.backing).hasPrevious();
    }

    @Override
    public final int nextIndex() {
        return ((ListIterator)this.backing).nextIndex();
    }

    /**
     * Backward steps are converted too, so previous returns converter output rather than raw
     * backing elements.
     */
    @Override
    public final Object previous() {
        return this.transform(((ListIterator)this.backing).previous());
    }

    @Override
    public final int previousIndex() {
        return ((ListIterator)this.backing).previousIndex();
    }

    @Override
    public final void set(final Object o) {
        throw new UnsupportedOperationException();
    }
}
