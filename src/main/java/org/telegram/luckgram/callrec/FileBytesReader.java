/*
 * Reads a whole file into a byte array sized from File.length(). It rejects files longer than
 * Integer.MAX_VALUE bytes and fails with "short read" if the stream ends before that many bytes
 * arrive.
 */
package org.telegram.luckgram.callrec;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public final class FileBytesReader {
    public static byte[] readFileBytes(File file) throws IOException {
        long length = file.length();
        if (length > 2147483647L) {
            throw new IOException("too large");
        }
        int len = (int) length;
        byte[] data = new byte[len];

        try (FileInputStream fis = new FileInputStream(file)) {
            int off = 0;
            // read may return fewer bytes than requested, so the loop runs until off reaches len.
            // A zero-length file skips the loop and returns an empty array.
            while (off < len) {
                int n = fis.read(data, off, len - off);
                if (n < 0) {
                    throw new IOException("short read");
                }
                off += n;
            }
        }
        return data;
    }
}
