// Stand-in for the QR decoder library's ECI character-set value (outside code, renamed
// app.charset): the charset a QR segment declares; each constant name is a Java charset alias.
package app.charset;

public enum CharsetHint {
    ISO8859_1("ISO-8859-1"),
    UTF8("UTF-8"),
    ASCII("US-ASCII"),
    SJIS("Shift_JIS"),
    GB18030("GB18030"),
    UnicodeBigUnmarked("UTF-16BE"),
    Cp1252("windows-1252");

    private final String charsetName;

    CharsetHint(String charsetName) {
        this.charsetName = charsetName;
    }
}
