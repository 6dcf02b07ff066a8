// Stand-in for Guava's ASCII digit table (outside code, renamed app.primitives): the value of each
// ASCII character as a digit in bases up to 36 ('0'-'9' = 0-9, letters = 10-35), else -1.
package app.primitives;

import java.util.Arrays;

public final class DigitTable {
    public static final byte[] digits = new byte[128];

    static {
        Arrays.fill(digits, (byte) -1);
        for (int i = 0; i < 10; i++) {
            digits['0' + i] = (byte) i;
        }
        for (int i = 0; i < 26; i++) {
            digits['A' + i] = (byte) (10 + i);
            digits['a' + i] = (byte) (10 + i);
        }
    }

    private DigitTable() {
    }
}
