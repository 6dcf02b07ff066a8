// Stand-in for Guava's ImmutableCollection as bundled in Play services (outside code, renamed
// ipc.ImmutableCollection): a read-only collection backed by an internal array.
package ipc;

import java.util.AbstractCollection;

public abstract class ImmutableCollection extends AbstractCollection {
    /** Copies the elements into {@code dst} from index 0; returns the count copied. */
    public abstract int copyIntoArray(Object[] dst);

    public abstract Object[] internalArray();

    public abstract int internalArrayStart();

    public abstract int internalArrayEnd();
}
