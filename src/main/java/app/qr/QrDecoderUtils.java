/*
 * Turns values read from a k_2 into text for numeric, alphanumeric, byte, Kanji and Hanzi
 * segments, appending to the caller's StringBuilder. Each decoder compares bits.d() with a
 * required count before calling bits.f, and throws DecodeException when that check fails or a read
 * value is out of range. Digits and alphanumerics are mapped through toAlphaNumericChar.
 * decodeByteSegment picks a charset by inspecting the bytes when none is given, and keeps the raw
 * bytes in byteSegments. Kanji and Hanzi rebuild two-byte codes and decode them with
 * TextEncodings.shiftJis or gb2312, throwing if that charset is null.
 */
package app.qr;

import e6.k_2;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import app.decoding.DecodeException;

import app.charset.CharsetHint;
import app.charset.TextEncodings;

public abstract class QrDecoderUtils {

    /**
     * 45 characters indexed by value; the first ten are the digits, so the numeric decoder reuses
     * this table.
     */
    public static final char[] ALPHANUMERIC_CHARS =
            "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ $%*+-./:".toCharArray();

    public static void decodeAlphanumeric(k_2 bits, StringBuilder result, int count,
                                          boolean fc1InEffect) throws DecodeException {
        // The start index keeps the FNC1 rewrite below on this segment's text only.
        int start = result.length();
        while (count > 1) {
            if (bits.d() < 11) {
                throw DecodeException.create();
            }
            // One value gives two base-45 indexes; for example, 1000 gives 1000/45=22 ('M') and
            // 1000%45=10 ('A').
            int nextTwoCharsBits = bits.f(11);
            result.append(toAlphaNumericChar(nextTwoCharsBits / 45));
            result.append(toAlphaNumericChar(nextTwoCharsBits % 45));
            count -= 2;
        }
        // An odd count leaves one character, read with bits.f(6).
        if (count == 1) {
            if (bits.d() < 6) {
                throw DecodeException.create();
            }
            result.append(toAlphaNumericChar(bits.f(6)));
        }

        // "%%" becomes a single '%', a lone '%' becomes the group separator
        if (fc1InEffect) {
            for (int i = start; i < result.length(); i++) {
                if (result.charAt(i) == '%') {
                    if (i < result.length() - 1 && result.charAt(i + 1) == '%') {
                        result.deleteCharAt(i + 1);
                    } else {
                        result.setCharAt(i, '\u001D');
                    }
                }
            }
        }
    }

    public static void decodeByteSegment(k_2 bits,
                                         StringBuilder result,
                                         int count,
                                         CharsetHint currentCharset,
                                         ArrayList<byte[]> byteSegments) throws DecodeException {

        if (8 * count > bits.d()) {
            throw DecodeException.create();
        }

        byte[] readBytes = new byte[count];
        for (int i = 0; i < count; i++) {
            // The cast keeps the low 8 bits of each value.
            readBytes[i] = (byte) bits.f(8);
        }

        Charset encoding;
        if (currentCharset == null) {

            // Shift_JIS is the default guess; if TextEncodings.shiftJis is null, canBeShiftJis
            // starts false below.
            encoding = TextEncodings.shiftJis;
            // Check for UTF16 BOM (FE FF or FF FE)
            if (count > 2
                    && (readBytes[0] == -2
                    && readBytes[1] == -1 || readBytes[0] == -1
                    && readBytes[1] == -2)) {
                // This needs more than two bytes, so a lone two-byte BOM goes through the checks
                // below instead.
                encoding = StandardCharsets.UTF_16;
            } else {

                // Each flag is cleared on the first byte that breaks its charset, and the scan
                // stops early once all three are false.
                boolean canBeISO88591 = true;
                boolean canBeShiftJis = encoding != null;
                boolean canBeUTF8 = true;

                int utf8BytesLeft = 0;
                int utf2BytesChars = 0;
                int utf3BytesChars = 0;
                int utf4BytesChars = 0;
                int sjisBytesLeft = 0;
                int sjisKatakanaChars = 0;
                int sjisCurKatakanaWordLength = 0;
                int sjisCurDoubleBytesWordLength = 0;
                int sjisMaxKatakanaWordLength = 0;
                int sjisMaxDoubleBytesWordLength = 0;
                int isoHighOther = 0;

                // Requires more than three bytes, so a bare three-byte BOM does not count.
                boolean utf8bom = readBytes.length > 3
                        && readBytes[0] == (byte) 0xEF
                        && readBytes[1] == (byte) 0xBB
                        && readBytes[2] == (byte) 0xBF;

                for (int i = 0;
                     i < readBytes.length && (canBeISO88591 || canBeShiftJis || canBeUTF8);
                     i++) {

                    int value = readBytes[i] & 0xFF;

                    // UTF-8 stuff
                    if (canBeUTF8) {

                        // Inside a multi-byte sequence, any byte with the high bit set counts as a
                        // continuation; a byte below 0x80 rules out UTF-8.
                        if (utf8BytesLeft > 0) {

                            if ((value & 0x80) == 0) {
                                canBeUTF8 = false;
                            } else {
                                --utf8BytesLeft;
                            }
                        } else if ((value & 0x80) != 0) {

                            // A lead byte of the form 10xxxxxx is a stray continuation. Otherwise
                            // each extra leading 1 bit adds one expected continuation; for
                            // example, 0xE3 expects 2 and counts as a 3-byte character, and 0xF8
                            // or above is rejected.
                            if ((value & 0x40) == 0) {
                                canBeUTF8 = false;
                            } else {

                                ++utf8BytesLeft;
                                if ((value & 0x20) == 0) {
                                    ++utf2BytesChars;
                                } else {

                                    ++utf8BytesLeft;
                                    if ((value & 0x10) == 0) {
                                        ++utf3BytesChars;
                                    } else {

                                        ++utf8BytesLeft;
                                        if ((value & 0x08) == 0) {
                                            ++utf4BytesChars;
                                        } else {
                                            canBeUTF8 = false;
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // ISO-8859-1 stuff
                    if (canBeISO88591) {

                        // Bytes 0x80 to 0x9F rule out ISO-8859-1. The bytes 0xA0 to 0xBF, 0xD7 and
                        // 0xF7 are allowed but counted in isoHighOther.
                        if (value > 0x7F && value < 0xA0) {
                            canBeISO88591 = false;
                        } else if (value > 0x9F
                                && (value < 0xC0 || value == 0xD7 || value == 0xF7)) {
                            ++isoHighOther;
                        }
                    }

                    // Shift_JIS stuff
                    if (canBeShiftJis) {

                        if (sjisBytesLeft > 0) {

                            // A Shift_JIS second byte must lie in 0x40 to 0xFC and must not be
                            // 0x7F.
                            if (value < 0x40 || value == 0x7F || value > 0xFC) {
                                canBeShiftJis = false;
                            } else {
                                --sjisBytesLeft;
                            }
                        } else if (value == 0x80 || value == 0xA0 || value > 0xEF) {
                            canBeShiftJis = false;
                        } else if (value > 0xA0 && value < 0xE0) {

                            // single byte katakana
                            ++sjisKatakanaChars;
                            // Bytes 0xA1 to 0xDF are single-byte katakana; a katakana run resets
                            // the double-byte run, and the longest run is kept.
                            sjisCurDoubleBytesWordLength = 0;
                            ++sjisCurKatakanaWordLength;

                            if (sjisCurKatakanaWordLength > sjisMaxKatakanaWordLength) {
                                sjisMaxKatakanaWordLength = sjisCurKatakanaWordLength;
                            }
                        } else if (value > 0x7F) {

                            // first byte of a double byte character
                            ++sjisBytesLeft;
                            // The remaining high bytes (0x81 to 0x9F and 0xE0 to 0xEF) start a
                            // double-byte character.
                            sjisCurKatakanaWordLength = 0;
                            ++sjisCurDoubleBytesWordLength;

                            if (sjisCurDoubleBytesWordLength > sjisMaxDoubleBytesWordLength) {
                                sjisMaxDoubleBytesWordLength = sjisCurDoubleBytesWordLength;
                            }
                        } else {
                            // A byte below 0x80 ends both kinds of run.
                            sjisCurKatakanaWordLength = 0;
                            sjisCurDoubleBytesWordLength = 0;
                        }
                    }
                }

                // A multi-byte sequence cut off at the end rules the charset out
                if (canBeUTF8 && utf8BytesLeft > 0) {
                    // A multi-byte sequence cut off at the last byte rules out that charset.
                    canBeUTF8 = false;
                }

                if (canBeShiftJis && sjisBytesLeft > 0) {
                    canBeShiftJis = false;
                }

                // UTF-8 wins if it is still valid and has a BOM or at least one multi-byte
                // character. For example, C3 A9 counts as one 2-byte character, so it decodes as
                // UTF-8 even though it is also valid ISO-8859-1 and two katakana.
                if (canBeUTF8 && (utf8bom
                        || utf2BytesChars
                        + utf3BytesChars
                        + utf4BytesChars > 0)) {
                    encoding = StandardCharsets.UTF_8;
                } else if (canBeShiftJis
                        && (TextEncodings.strictMode
                        || sjisMaxKatakanaWordLength >= 3
                        || sjisMaxDoubleBytesWordLength >= 3)) {
                    // Shift_JIS stays
                    encoding = TextEncodings.shiftJis;
                } else if (canBeISO88591 && canBeShiftJis) {
                    // When both ISO-8859-1 and Shift_JIS remain, ISO-8859-1 is chosen unless the
                    // katakana are exactly two in one run of two, and only while isoHighOther is
                    // under a tenth of the length (for example, 1 in 20 bytes passes). Otherwise
                    // Shift_JIS stays.
                    if ((sjisMaxKatakanaWordLength != 2 || sjisKatakanaChars != 2)
                            && 10 * isoHighOther < readBytes.length) {
                        encoding = StandardCharsets.ISO_8859_1;
                    }
                } else if (canBeISO88591) {
                    encoding = StandardCharsets.ISO_8859_1;
                } else if (!canBeShiftJis) {
                    // Reached only when Shift_JIS is ruled out: UTF-8 if it is still valid,
                    // otherwise TextEncodings.platform.
                    encoding = canBeUTF8 ? StandardCharsets.UTF_8 : TextEncodings.platform;
                }
            }
        } else {
            // A given charset hint skips detection and is resolved by its name through
            // Charset.forName.
            encoding = Charset.forName(currentCharset.name());
        }

        result.append(new String(readBytes, encoding));
        // The raw bytes are kept alongside the decoded text.
        byteSegments.add(readBytes);
    }

    public static void decodeKanjiSegment(k_2 bits, StringBuilder result,
                                          int count) throws DecodeException {

        if (TextEncodings.shiftJis == null) {
            throw DecodeException.create();
        }
        // Each character will require 2 bytes. Read the characters as 2-byte pairs
        // and decode as Shift_JIS afterwards
        if (count * 13 > bits.d()) {
            throw DecodeException.create();
        }

        // Two output bytes per character, filled in order at offset.
        byte[] buffer = new byte[2 * count];
        int offset = 0;
        while (count > 0) {
            // Each 13 bits encodes a 2-byte character
            int twoBytes = bits.f(13);
            // The value is split into a high part /0xC0 and a low part %0xC0, then shifted by
            // 0x8140 below 0x1F00 or by 0xC140 above. For example, 193 gives 0x0101, then 0x8241.
            int assembledTwoBytes = ((twoBytes / 0x0C0) << 8) | (twoBytes % 0x0C0);
            if (assembledTwoBytes < 0x01F00) {
                assembledTwoBytes += 0x08140;
            } else {
                assembledTwoBytes += 0x0C140;
            }
            // The high byte is masked and the low byte is masked, giving big-endian order.
            buffer[offset] = (byte) (assembledTwoBytes >> 8 & 0xFF);
            buffer[offset + 1] = (byte) (assembledTwoBytes & 0xFF);
            offset += 2;
            count--;
        }
        result.append(new String(buffer, TextEncodings.shiftJis));
    }

    public static void decodeHanziSegment(k_2 bits, StringBuilder result, int count) throws DecodeException {

        if (TextEncodings.gb2312 == null) {
            throw DecodeException.create();
        }
        // Don't crash trying to read more bits than we have available.
        if (count * 13 > bits.d()) {
            throw DecodeException.create();
        }
        // Each character will require 2 bytes. Read the characters as 2-byte pairs
        // and decode as GB2312 afterwards
        byte[] buffer = new byte[2 * count];
        // Two output bytes per character, as in the Kanji decoder.
        int offset = 0;
        while (count > 0) {
            // Each 13 bits encodes a 2-byte character
            int twoBytes = bits.f(13);
            // The same split as Kanji but with base 0x60 and offsets 0xA1A1 or 0xA6A1. For
            // example, 97 gives 0x0101, then 0xA2A2.
            int assembledTwoBytes = ((twoBytes / 0x060) << 8) | (twoBytes % 0x060);

            if (assembledTwoBytes < 0x00A00) {
                assembledTwoBytes += 0x0A1A1;
            } else {
                assembledTwoBytes += 0x0A6A1;
            }
            // The byte cast keeps only the low 8 bits, so these lines need no mask.
            buffer[offset] = (byte) (assembledTwoBytes >> 8);
            buffer[offset + 1] = (byte) assembledTwoBytes;
            offset += 2;
            count--;
        }

        result.append(new String(buffer, TextEncodings.gb2312));
    }

    public static void decodeNumericSegment(k_2 bits, StringBuilder result, int count) throws DecodeException {

        // Read three digits at a time
        while (count >= 3) {

            // Each 10 bits encodes three digits
            if (bits.d() < 10) {
                throw DecodeException.create();
            }

            // A 10-bit group is taken as three digits and must be below 1000; for example, 407
            // gives '4', '0', '7'.
            int threeDigitsBits = bits.f(10);
            if (threeDigitsBits >= 1000) {
                throw DecodeException.create();
            }
            result.append(toAlphaNumericChar(threeDigitsBits / 100));
            result.append(toAlphaNumericChar((threeDigitsBits / 10) % 10));
            result.append(toAlphaNumericChar(threeDigitsBits % 10));
            count -= 3;
        }
        // A leftover of two digits uses bits.f(7) and must be below 100; a single digit uses
        // bits.f(4) and must be below 10.
        if (count == 2) {

            // Two digits left over to read, encoded in 7 bits
            if (bits.d() < 7) {
                throw DecodeException.create();
            }

            int twoDigitsBits = bits.f(7);
            if (twoDigitsBits >= 100) {
                throw DecodeException.create();
            }
            result.append(toAlphaNumericChar(twoDigitsBits / 10));
            result.append(toAlphaNumericChar(twoDigitsBits % 10));
        } else if (count == 1) {

            // One digit left over to read
            if (bits.d() < 4) {
                throw DecodeException.create();
            }

            int digitBits = bits.f(4);
            if (digitBits >= 10) {
                throw DecodeException.create();
            }
            result.append(toAlphaNumericChar(digitBits));
        }
    }

    /**
     * Maps an index to its character, throwing DecodeException for values of 45 or more.
     */
    public static char toAlphaNumericChar(int value) throws DecodeException {
        if (value >= ALPHANUMERIC_CHARS.length) {
            throw DecodeException.create();
        }
        return ALPHANUMERIC_CHARS[value];
    }

}
