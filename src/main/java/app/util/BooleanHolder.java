/*
 * Holds one shared, mutable Boolean in a static field, initially null.
 */
package app.util;

public abstract class BooleanHolder {
    public static Boolean value = null;
}
