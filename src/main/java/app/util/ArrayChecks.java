package app.util;

import app.views.ViewFactory;

/**
 * Array element null checks.
 */
public abstract class ArrayChecks {

    /**
     * Checks that the first {@code arrayLength} elements of the given array are all non-null.
     *
     * @throws NullPointerException if any of the first {@code arrayLength} elements is null
     */
    public static void requireNoNulls(int arrayLength, Object[] array) {
        // arrayLength must not exceed array.length, and the check stops at the first null found.
        for (int i = 0; i < arrayLength; i++) {
            if (array[i] == null) {
                throw new NullPointerException(ViewFactory.concat(i, "at index "));
            }
        }
    }
}
