// Stand-in for Guava's ImmutableList as bundled in Play services (outside code, renamed
// ipc.ImmutableList): list reads hand on to an AbstractList view over get and size.
package ipc;

import java.util.AbstractList;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

public abstract class ImmutableList extends ImmutableCollection implements List {
    public static final Marker MARKER = new Marker();

    private final AbstractList view = new AbstractList() {
        @Override
        public Object get(int index) {
            return ImmutableList.this.get(index);
        }

        @Override
        public int size() {
            return ImmutableList.this.size();
        }
    };

    @Override
    public abstract Object get(int index);

    @Override
    public ListIterator listIterator(int index) {
        return view.listIterator(index);
    }

    @Override
    public ListIterator listIterator() {
        return view.listIterator();
    }

    @Override
    public java.util.Iterator iterator() {
        return view.iterator();
    }

    @Override
    public int indexOf(Object o) {
        return view.indexOf(o);
    }

    @Override
    public int lastIndexOf(Object o) {
        return view.lastIndexOf(o);
    }

    @Override
    public List subList(int fromIndex, int toIndex) {
        // Here the sublist is a plain AbstractList view whose writes throw, while Guava's
        // ImmutableList.subList returns an ImmutableList.
        return view.subList(fromIndex, toIndex);
    }

    @Override
    public boolean addAll(int index, Collection c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object set(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void add(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean equals(Object o) {
        return view.equals(o);
    }

    @Override
    public int hashCode() {
        return view.hashCode();
    }
}
