/*
 * Holds one conversion's source path, metadata, encryption flag and output file, plus a cancel
 * flag shared between threads.
 */
package app.zendevex;

import java.io.File;

public final class ConvertJob {
    public final String path;
    public final VideoInfo info;
    public final boolean encrypted;
    /**
     * Volatile because the UI thread sets it while the conversion thread and posted tasks read it.
     */
    public volatile boolean cancelled;
    public File outputFile;

    public ConvertJob(int unusedAccount, String p, VideoInfo i, boolean encrypted) {
        this.path = p;
        this.info = i;
        this.encrypted = encrypted;
    }
}
