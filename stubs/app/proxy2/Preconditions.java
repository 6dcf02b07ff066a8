// Stand-in for Guava's Preconditions (outside code, renamed in the commit).
package app.proxy2;

public class Preconditions {
    public static void checkState(boolean state) {
        if (!state) {
            throw new IllegalStateException();
        }
    }

    public static void checkArgument(boolean argument) {
        if (!argument) {
            throw new IllegalArgumentException();
        }
    }
}
