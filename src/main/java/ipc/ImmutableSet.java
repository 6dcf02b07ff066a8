/*
 * Abstract base for immutable sets that adds Set equality on top of ImmutableCollection.
 */
package ipc;

import java.util.Set;

public abstract class ImmutableSet extends ImmutableCollection implements Set, j$.util.Set {
    public static final int FLAGS;

    /**
     * Transient list cache, filled lazily by RegularImmutableSet.iterator and then reused.
     */
    public transient RegularImmutableList asList;

    static {
        FLAGS = 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Set) {
            Set set = (Set) obj;
            try {
                // Only a set of the same size reaches containsAll. A set of another size compares unequal.
                if (set.size() == size()) {
                    return containsAll(set);
                }
            } catch (NullPointerException unused) {
                return false;
            } catch (ClassCastException unused2) {
                return false;
            }
        }
        return false;
    }
}
