/*
 * Scrambles an int by multiplying, rotating left by 15 and multiplying again, keeping the low 32
 * bits.
 */
package app.util;

public abstract class HashMixer {

    // MurmurHash3-style key scrambling
    public static int mixHash(int k) {
        return (int) (0x1B873593L * Integer.rotateLeft((int) (k * 0xCC9E2D51L), 15));
    }

}
