/*
 * Scrambles an object's hashCode with the same multiply-rotate-multiply as HashMixer, treating
 * null as hash 0.
 */
package app.util;

public abstract class ObjectHashMixer {

    public static int objectHash(Object value) {
        int hashcode = value == null ? 0 : value.hashCode();
        return (int) (0x1B873593L * Integer.rotateLeft((int) (hashcode * 0xCC9E2D51L), 15));
    }

}
