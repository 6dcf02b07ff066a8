// Stand-in for ZXing's QR code version (outside code, renamed app.qr.IntFactory): the version number
// 1 to 40.
package app.qr;

public final class IntFactory {
    public final int versionNumber;

    public IntFactory(int versionNumber) {
        this.versionNumber = versionNumber;
    }
}
