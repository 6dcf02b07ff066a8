// Stand-in for ZXing's ECI encoder set (outside code, renamed charsets.EncodingTable): the charset
// encoders a QR segment may use, by index.
package charsets;

import java.nio.charset.CharsetEncoder;

public final class EncodingTable {
    public final CharsetEncoder[] entries;

    public EncodingTable(CharsetEncoder[] entries) {
        this.entries = entries;
    }
}
