// Stand-in for the media player library's ParsableBitArray (renamed library code, outside; short
// name v3.g): reads bits most-significant first. f() one bit as boolean, g(n) n bits as int,
// n() skips one bit, o(n) skips n bits.
package v3;

public class g {
    public final byte[] data;
    public final int byteLimit;
    public int byteOffset;
    public int bitOffset;

    public g(int limit, byte[] data) {
        this.data = data;
        this.byteLimit = limit;
    }

    public boolean f() {
        boolean bit = (data[byteOffset] & (0x80 >> bitOffset)) != 0;
        n();
        return bit;
    }

    public int g(int numBits) {
        int value = 0;
        for (int i = 0; i < numBits; i++) {
            value = (value << 1) | (f() ? 1 : 0);
        }
        return value;
    }

    public void n() {
        if (++bitOffset == 8) {
            bitOffset = 0;
            byteOffset++;
        }
    }

    public void o(int numBits) {
        int total = bitOffset + numBits;
        byteOffset += total / 8;
        bitOffset = total % 8;
    }
}
