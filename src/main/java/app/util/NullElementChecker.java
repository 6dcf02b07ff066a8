package app.util;

import app.view.ViewFactory;

public abstract class NullElementChecker {

    public static void requireNonNullElements(int count, Object[] arr) {
        for (int i = 0; i < count; i++) {
            if (arr[i] == null) {
                throw new NullPointerException(ViewFactory.appendInt(i, "at index "));
            }
        }
    }
}
