/*
 * Array-backed ImmutableList. EMPTY is one shared instance over a zero-length array.
 */
package ipc;

import j$.util.Objects;

import common.Checks;

public final class RegularImmutableList extends ImmutableList {
    public static final RegularImmutableList EMPTY = new RegularImmutableList(new Object[0]);
    public final transient Object[] elements;

    /**
     * The array is kept by reference, not copied, so any later write to it shows through get and
     * internalArray.
     */
    public RegularImmutableList(Object[] objArr) {
        this.elements = objArr;
    }

    @Override
    public final int copyIntoArray(Object[] objArr) {
        System.arraycopy(this.elements, 0, objArr, 0, 0);
        return 0;
    }

    @Override
    public final Object get(int index) {
        // Checks.checkIndex runs before the array read, and requireNonNull throws on a null slot
        // instead of returning it.
        Checks.checkIndex(index, 0);
        Object obj = this.elements[index];
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final int internalArrayEnd() {
        return 0;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int size() {
        return 0;
    }
}
