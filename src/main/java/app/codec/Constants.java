/*
 * Holds a zero DEFAULT assigned in a static block, so reading DEFAULT initializes this class.
 */
package app.codec;

public abstract class Constants {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
        Constants.class.getClassLoader();
    }
}
