/*
 * Throws NullPointerException for the first null among the first count elements, with a message
 * built from its index.
 */
package app.util;

import app.views.ViewFactory;

public abstract class NullElementChecker {

    public static void requireNonNullElements(int count, Object[] arr) {
        for (int i = 0; i < count; i++) {
            if (arr[i] == null) {
                throw new NullPointerException(ViewFactory.concat(i, "at index "));
            }
        }
    }
}
