/*
 * Four levels, each with a bits value; VALUES is ordered by bits, so VALUES[b] is the level whose
 * bits equal b.
 */
package app.qr;

public enum ErrorCorrectionLevel {

    L(0x01),
    M(0x00),
    Q(0x03),
    H(0x02);

    public static final ErrorCorrectionLevel[] VALUES = {M, L, H, Q};

    public final int bits;

    ErrorCorrectionLevel(int bits) {
        this.bits = bits;
    }
}
