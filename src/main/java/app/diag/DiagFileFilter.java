/*
 * Accepts names like "luckgram-diag-1.txt"; the directory argument is not used.
 */
package app.diag;

import java.io.File;
import java.io.FilenameFilter;

public final class DiagFileFilter implements FilenameFilter {
    @Override
    public final boolean accept(File dir, String name) {
        return name.startsWith("luckgram-diag-") && name.endsWith(".txt");
    }
}
