// Stand-in for Guava's int-array list view (outside code, renamed app.primitives): a fixed-size
// List<Integer> over array[start..end).
package app.primitives;

import java.util.AbstractList;
import java.util.RandomAccess;

public final class IntArrayView extends AbstractList<Integer> implements RandomAccess {
    public final int[] array;
    public final int start;
    public final int end;

    public IntArrayView(int start, int end, int[] array) {
        this.array = array;
        this.start = start;
        this.end = end;
    }

    @Override
    public Integer get(int index) {
        if (index < 0 || index >= size()) {
            throw new IndexOutOfBoundsException(String.valueOf(index));
        }
        return array[start + index];
    }

    @Override
    public Integer set(int index, Integer element) {
        int old = get(index);
        array[start + index] = element;
        return old;
    }

    @Override
    public int size() {
        return end - start;
    }
}
