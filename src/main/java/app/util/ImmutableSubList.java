/*
 * Read-only window of length elements into a parent ImmutableList starting at offset, sharing the
 * parent's backing array instead of copying. The constructor does not validate offset or length,
 * so callers must pass a range inside the parent.
 */
package app.util;

public final class ImmutableSubList extends ImmutableList {
    public final transient int offset;
    public final transient int length;
    public final ImmutableList parent;

    public ImmutableSubList(ImmutableList parent, int offset, int length) {
        this.parent = parent;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public Object get(int i) {
        // Checks i against this view's length, then shifts it by offset into the parent's index
        // space.
        IndexChecks.checkElementIndex(i, this.length);
        return parent.get(i + offset);
    }

    @Override
    public int getEnd() {
        // Absolute bounds in the shared array: with parent start 3, offset 2 and length 4, start
        // is 5 and end is 9.
        return parent.getStart() + offset + this.length;
    }

    @Override
    public int getStart() {
        return parent.getStart() + offset;
    }

    @Override
    public Object[] internalArray() {
        return parent.internalArray();
    }

    @Override
    public ImmutableList subList(int fromIndex, int toIndex) {
        // Delegates to the parent with shifted bounds so views do not stack: offset 2 with
        // subList(1, 3) becomes parent.subList(3, 5).
        IndexChecks.checkPositionIndexes(fromIndex, toIndex, this.length);
        int start = this.offset;
        return parent.subList(fromIndex + start, toIndex + start);
    }

    @Override
    public int size() {
        return this.length;
    }
}
