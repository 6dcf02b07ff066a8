// Stand-in for the QR decoder library's string-encoding helper (outside code, renamed
// app.charset): the charsets the decoder guesses between; null where the platform lacks one.
package app.charset;

import java.nio.charset.Charset;

public final class TextEncodings {
    public static final Charset platform = Charset.defaultCharset();
    public static final Charset shiftJis = find("SJIS");
    public static final Charset gb2312 = find("GB2312");
    /** True when the platform charset is itself Shift_JIS or EUC-JP. */
    public static final boolean strictMode = shiftJis != null && (shiftJis.equals(platform) || "EUC-JP".equals(platform.name()));

    private TextEncodings() {
    }

    private static Charset find(String name) {
        try {
            return Charset.forName(name);
        } catch (Exception e) {
            return null;
        }
    }
}
