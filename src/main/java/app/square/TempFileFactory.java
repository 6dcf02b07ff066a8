/*
 * Builds a File in FileLoader directory 4 named from the current millis, a random non-negative int
 * and the caller's suffix. Only the path is built; nothing is written to disk.
 */
package app.square;

import java.io.File;

import org.telegram.messenger.FileLoader;
import org.telegram.messenger.Utilities;

public abstract class TempFileFactory {

    public static File createTempFile(String suffix) {
        File dir = FileLoader.getDirectory(4);
        String name = "sampleapp_square_" + System.currentTimeMillis()
                + "_" + Utilities.random.nextInt(Integer.MAX_VALUE)
                + suffix;
        return new File(dir, name);
    }
}
