/*
 * Byte-array helpers: splitting a buffer into bounded pieces, writing a 32-bit little-endian int
 * in place, and matching a four-character ASCII tag at an offset.
 */
package app.util;

import java.util.ArrayList;

public abstract class ByteArrayUtils {

    // Splits data into pieces of at most limit bytes, preferring to cut at a 0xFF byte whose next byte has all bits of b set.
    public static ArrayList splitChunks(int limit, int b, byte[] dex) {
        ArrayList out = new ArrayList();
        int pos = 0;
        // An empty input gives an empty list; with a positive limit each pass takes at least one
        // byte.
        while (pos < dex.length) {
            int end = Math.min(dex.length, pos + limit);
            if (end < dex.length) {
                // The backward search covers at most 65536 bytes and never reaches pos itself, so
                // a cut always leaves a non-empty piece.
                int floor = Math.max(pos + 1, end - 65536);
                int cut = -1;
                for (int i = end - 1; i >= floor; --i) {
                    // & 255 reads the byte unsigned; b = 0 lets any following byte match, and i +
                    // 1 is always inside the array here.
                    if ((dex[i] & 255) == 255 && i + 1 < dex.length && (dex[i + 1] & b) == b) {
                        cut = i;
                        break;
                    }
                }
                // With no match the piece is cut hard at limit bytes; with a match at 60 (pos 0,
                // limit 100) the piece is bytes 0 to 59 and the next piece starts at the 0xFF.
                if (cut > pos) {
                    end = cut;
                }
            }
            byte[] p = new byte[end - pos];
            System.arraycopy(dex, pos, p, 0, p.length);
            out.add(p);
            pos = end;
        }
        return out;
    }

    /**
     * Lowest byte first: 0x12345678 is stored as 78 56 34 12.
     */
    public static void writeIntLE(int at, int v, byte[] data) {
        data[at] = (byte) v;
        data[at + 1] = (byte) (v >> 8);
        data[at + 2] = (byte) (v >> 16);
        data[at + 3] = (byte) (v >> 24);
    }

    /**
     * Only the first four chars of magic are compared, each as a number against the signed byte.
     */
    public static boolean startsWithAscii(int offset, String magic, byte[] bytes) {
        for (int i = 0; i < 4; ++i) {
            if (bytes[offset + i] != magic.charAt(i)) return false;
        }
        return true;
    }
}
