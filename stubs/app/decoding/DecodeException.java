// Stand-in for the QR decoder library's format error (outside code, renamed app.decoding).
package app.decoding;

public final class DecodeException extends Exception {
    public DecodeException() {
        super("malformed barcode data");
    }

    public static DecodeException create() {
        return new DecodeException();
    }
}
