/*
 * Array-backed ImmutableSet that keeps an elements array and a separate table array. EMPTY uses
 * one shared zero-length array for both.
 */
package ipc;

import java.util.Iterator;

public final class RegularImmutableSet extends ImmutableSet {
    public static final RegularImmutableSet EMPTY;
    /**
     * This field is declared before the static block, so it is already set when EMPTY is built. If
     * the order were reversed, EMPTY would receive null arrays.
     */
    public static final Object[] EMPTY_ARRAY = new Object[0];
    public final transient Object[] elements;
    public final transient Object[] table;

    static {
        EMPTY = new RegularImmutableSet(EMPTY_ARRAY, EMPTY_ARRAY);
    }

    /**
     * Both arrays are stored by reference, without copying.
     */
    public RegularImmutableSet(Object[] elements, Object[] table) {
        this.elements = elements;
        this.table = table;
    }

    @Override
    public final boolean contains(Object obj) {
        Object[] objArr = this.table;
        if (obj != null) {
            int length = objArr.length;
        }
        return false;
    }

    @Override
    public final int copyIntoArray(Object[] objArr) {
        System.arraycopy(this.elements, 0, objArr, 0, 0);
        return 0;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final Iterator iterator() {
        RegularImmutableList regularImmutableList = this.asList;
        if (regularImmutableList == null) {
            Marker marker = ImmutableList.MARKER;
            regularImmutableList = RegularImmutableList.EMPTY;
            this.asList = regularImmutableList;
        }
        return regularImmutableList.listIterator(0);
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
