// Stand-in for ZXing's QR code mode (outside code, renamed app.qr.ActionDialog): the segment modes in
// the QR specification's order, with the bit width of their character count per version range.
package app.qr;

public enum ActionDialog {
    TERMINATOR(0, 0, 0),
    NUMERIC(10, 12, 14),
    ALPHANUMERIC(9, 11, 13),
    STRUCTURED_APPEND(0, 0, 0),
    BYTE(8, 16, 16),
    ECI(0, 0, 0),
    KANJI(8, 10, 12),
    FNC1_FIRST_POSITION(0, 0, 0),
    FNC1_SECOND_POSITION(0, 0, 0),
    HANZI(8, 10, 12);

    private final int[] countBits;

    ActionDialog(int small, int medium, int large) {
        this.countBits = new int[]{small, medium, large};
    }

    /** Character-count bits for versions 1-9, 10-26 and 27-40. */
    public int countBits(IntFactory version) {
        int number = version.versionNumber;
        return countBits[number <= 9 ? 0 : number <= 26 ? 1 : 2];
    }
}
