// Stand-in for the messenger client's AutoDeleteMediaTask (outside code): runNow() trims the app's
// cache directory to the "cache_limit" preference (GB; 0 or less keeps everything), oldest files
// first, on the global queue.
package org.telegram.messenger;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AutoDeleteMediaTask {
    public static void runNow() {
        Utilities.globalQueue.postRunnable(AutoDeleteMediaTask::trim);
    }

    private static void trim() {
        if (ApplicationLoader.applicationContext == null) {
            return;
        }
        // Only the size limit is applied here; the keep-media periods of CacheByChatsController
        // are never read, unlike the client's task, which also deletes files by age.
        int limitGb = SharedConfig.getPreferences().getInt("cache_limit", 0);
        if (limitGb <= 0) {
            return;
        }
        long limit = limitGb * 1024L * 1024L * 1024L;
        List<File> files = new ArrayList<>();
        collect(ApplicationLoader.applicationContext.getCacheDir(), files);
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        Collections.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        for (File f : files) {
            if (total <= limit) {
                break;
            }
            long size = f.length();
            if (f.delete()) {
                total -= size;
            }
        }
    }

    private static void collect(File dir, List<File> out) {
        File[] list = dir == null ? null : dir.listFiles();
        if (list == null) {
            return;
        }
        for (File f : list) {
            if (f.isDirectory()) {
                collect(f, out);
            } else {
                out.add(f);
            }
        }
    }
}
