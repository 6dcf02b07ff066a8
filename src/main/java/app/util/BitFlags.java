/*
 * Tests whether any bit of a mask is set in a packed int of flags, or returns the flags with those
 * mask bits turned on or off.
 */
package app.util;

public abstract class BitFlags {

    public static boolean hasFlag(int flags, int mask) {
        return (flags & mask) != 0;
    }

    public static int applyFlag(int flags, int mask, boolean enable) {
            return enable ? (flags | mask) : (flags & ~mask);
    }
}
