// Stand-in for the QR decoder library's BitSource (outside code, renamed e6.k_2): reads bits from
// a byte array, most significant bit first. d() = bits still available, f(n) = read n bits (1..32).
package e6;

public final class k_2 {
    private final byte[] bytes;
    private int byteOffset;
    private int bitOffset;

    public k_2(byte[] bytes) {
        this.bytes = bytes;
    }

    public int d() {
        return 8 * (bytes.length - byteOffset) - bitOffset;
    }

    public int f(int numBits) {
        if (numBits < 1 || numBits > 32 || numBits > d()) {
            throw new IllegalArgumentException(String.valueOf(numBits));
        }
        int result = 0;
        if (bitOffset > 0) {
            int bitsLeft = 8 - bitOffset;
            int toRead = Math.min(numBits, bitsLeft);
            int bitsToNotRead = bitsLeft - toRead;
            int mask = (0xFF >> (8 - toRead)) << bitsToNotRead;
            result = (bytes[byteOffset] & mask) >> bitsToNotRead;
            numBits -= toRead;
            bitOffset += toRead;
            if (bitOffset == 8) {
                bitOffset = 0;
                byteOffset++;
            }
        }
        if (numBits > 0) {
            while (numBits >= 8) {
                result = (result << 8) | (bytes[byteOffset] & 0xFF);
                byteOffset++;
                numBits -= 8;
            }
            if (numBits > 0) {
                int bitsToNotRead = 8 - numBits;
                int mask = (0xFF >> bitsToNotRead) << bitsToNotRead;
                result = (result << numBits) | ((bytes[byteOffset] & mask) >> bitsToNotRead);
                bitOffset += numBits;
            }
        }
        return result;
    }
}
