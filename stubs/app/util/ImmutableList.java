// Stand-in for Guava's ImmutableList (outside code, renamed app.util.ImmutableList): a read-only list
// that views a range [getStart, getEnd) of an internal array.
package app.util;

import java.util.AbstractList;

public abstract class ImmutableList extends AbstractList {
    public abstract Object[] internalArray();

    public abstract int getStart();

    public abstract int getEnd();

    @Override
    public ImmutableList subList(int fromIndex, int toIndex) {
        IndexChecks.checkPositionIndexes(fromIndex, toIndex, size());
        return new ImmutableSubList(this, fromIndex, toIndex - fromIndex);
    }
}
