package app.bitstream;

import app.proxy2.h0_2;

// Reads bits from NAL unit data, skipping emulation prevention bytes (00 00 03).
public final class NalBitReader {
    /**
     * bytePos stays at 0 or more and bitOffset in 0 to 7. bytePos may equal limit only with
     * bitOffset 0, meaning all data is consumed.
     */
    public byte[] data;
    public int start;
    public int limit;
    public int bytePos;
    public int bitOffset;

    public NalBitReader(byte[] data, int start, int limit) {
        this.data = data;
        this.start = start;
        this.bytePos = start;
        this.limit = limit;
        this.bitOffset = 0;
        checkPosition();
    }

    public void checkPosition() {
        boolean z = bytePos >= 0 && (bytePos < limit || (bytePos == limit && bitOffset == 0));
        h0_2.p(z);
    }

    public boolean isEmulationPrevention(int i) {
        // i >= start + 2 keeps data[i - 2] inside the unit. A 03 byte counts only right after two
        // zero bytes.
        return i >= start + 2 && i < limit && data[i] == 3 && data[i - 2] == 0 && data[i - 1] == 0;
    }

    /**
     * This works on local copies, so the read position never moves. Each 03 byte crossed extends
     * the span by one byte.
     */
    public boolean canReadBits(int length) {
        int bytePos = this.bytePos + (length / 8);
        int bitOffset = this.bitOffset + (length - ((length / 8) * 8));
        if (bitOffset > 7) {
            bytePos++;
            bitOffset -= 8;
        }
        int currentByte;
        for (currentByte = this.bytePos + 1; currentByte <= bytePos && bytePos <= limit; currentByte++) {
            if (isEmulationPrevention(currentByte)) {
                bytePos++;
                currentByte += 2;
            }
        }
        return bytePos < limit || (bytePos == limit && bitOffset == 0);
    }

    public boolean readBit() {
        boolean z = (data[bytePos] & (128 >> bitOffset)) != 0;
        skipBit();
        return z;
    }

    public int readBits(int bits) {
        int result = 0;
        this.bitOffset += bits;
        while (this.bitOffset > 8) {
            result |= (data[bytePos] & 255) << (this.bitOffset - 8);
            this.bitOffset -= 8;
            bytePos += isEmulationPrevention(bytePos + 1) ? 2 : 1;
        }
        // The mask keeps the low bits, so bits from 1 to 32 fit. Example: at offset 6, reading 5
        // bits takes 2 bits from this byte and 3 from the next.
        result = (((data[bytePos] & 255) >> (8 - this.bitOffset)) | result) & (-1 >>> (32 - bits));
        if (this.bitOffset == 8) {
            this.bitOffset = 0;
            bytePos = (isEmulationPrevention(bytePos + 1) ? 2 : 1) + bytePos;
        }
        checkPosition();
        return result;
    }

    /**
     * Example: 00101 has 2 leading zeros followed by 01, giving 3 + 1 = 4.
     */
    public int readUnsignedExpGolomb() {
        int leadingZeros = 0;
        while (!readBit()) {
            leadingZeros++;
        }
        return (1 << leadingZeros) - 1 + (leadingZeros > 0 ? readBits(leadingZeros) : 0);
    }

    public int readSignedExpGolomb() {
        int codeNum = readUnsignedExpGolomb();
        // Maps 1, 2, 3, 4 to +1, -1, +2, -2; 0 stays 0.
        return (codeNum % 2 == 0 ? -1 : 1) * ((codeNum + 1) / 2);
    }

    /**
     * This looks ahead without moving. More data exists when a codeword of count zeros, its 1 bit
     * and count suffix bits (count * 2 + 1 bits) still fits.
     */
    public boolean moreRbspData() {
        int savedPos = this.bytePos;
        int savedOffset = this.bitOffset;
        int count = 0;
        while (this.bytePos < limit && !readBit()) {
            count++;
        }
        boolean atEnd = this.bytePos == limit;
        this.bytePos = savedPos;
        this.bitOffset = savedOffset;
        return !atEnd && canReadBits(count * 2 + 1);
    }

    public void skipBit() {
        int next = this.bitOffset + 1;
        this.bitOffset = next;
        if (next == 8) {
            this.bitOffset = 0;
            this.bytePos = this.bytePos + (isEmulationPrevention(this.bytePos + 1) ? 2 : 1);
        }
        checkPosition();
    }

    public void skipBits(int length) {
        int oldPos = this.bytePos;
        this.bytePos += length / 8;
        this.bitOffset += length - ((length / 8) * 8);
        if (this.bitOffset > 7) {
            this.bytePos++;
            this.bitOffset -= 8;
        }
        // Each 03 byte crossed pushes the end one byte further.
        for (int i = oldPos + 1; i <= this.bytePos; i++) {
            if (isEmulationPrevention(i)) {
                this.bytePos++;
                i += 2;
            }
        }
        checkPosition();
    }

    public NalBitReader() {}
}
