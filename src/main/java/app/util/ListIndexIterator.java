/*
 * Bidirectional read-only ListIterator over an ImmutableList, tracking one cursor between
 * elements. next and previous move the cursor and read through get; set and add always throw
 * UnsupportedOperationException.
 */
package app.util;

import com.google.android.gms.internal.cast.s0_2;

import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class ListIndexIterator extends s0_2 implements ListIterator<Object> {
    /**
     * List size captured at construction; hasNext compares against this value, not a fresh size()
     * call.
     */
    public final int size;
    /**
     * Index of the element next() will return; ranges from 0 to size inclusive.
     */
    public int cursor;
    public final ImmutableList list;

    public ListIndexIterator(ImmutableList list, int start) {
        super(7);
        int listSize = list.size();
        // start may equal the size, placing the cursor after the last element so only previous()
        // returns elements.
        if (start < 0 || start > listSize) {
            throw new IndexOutOfBoundsException(IndexChecks.positionIndexMessage(start, listSize, "index"));
        }
        this.size = listSize;
        this.cursor = start;
        this.list = list;
    }

    @Override
    public boolean hasNext() {
        return cursor < size;
    }

    @Override
    public boolean hasPrevious() {
        return cursor > 0;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Reads at the cursor, then advances: on a 3-element list starting at 0, next() returns
        // element 0 and leaves cursor at 1.
        return get(cursor++);
    }

    @Override
    public int nextIndex() {
        return cursor;
    }

    public Object get(int index) {
        return list.get(index);
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // Moves back first, then reads: with cursor 3 on a 3-element list, previous() returns
        // element 2 and leaves cursor at 2.
        return get(--cursor);
    }

    @Override
    public int previousIndex() {
        // Gives -1 when the cursor is at 0, as ListIterator requires.
        return cursor - 1;
    }

    @Override
    public void set(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(Object element) {
        throw new UnsupportedOperationException();
    }
}
