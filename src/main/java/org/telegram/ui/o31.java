package org.telegram.ui;

import app.translate.TranslationManager;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.FileLog;

/**
 * Background tasks selected by kind. Kind 27 writes the received-message translation cache to
 * luckgram_translate_in.json (queued by TranslationManager.scheduleSave).
 */
public final class o31 implements Runnable {
    public final int kind;

    public o31(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 27: {
                // Cleared first, so a store during the write queues another save.
                synchronized (TranslationManager.class) {
                    TranslationManager.saveScheduled = false;
                }
                writeFile("luckgram_translate_in.json", TranslationManager.loadCache().toJson());
                break;
            }
            default:
                break;
        }
    }

    /** Writes through a temporary file, so a crash never leaves a half-written cache. */
    public static void writeFile(String name, String content) {
        try {
            File dir = ApplicationLoader.getFilesDirFixed();
            File tmp = new File(dir, name + ".tmp");
            try (FileOutputStream out = new FileOutputStream(tmp)) {
                out.write(content.getBytes(StandardCharsets.UTF_8));
            }
            File target = new File(dir, name);
            if (!tmp.renameTo(target)) {
                target.delete();
                tmp.renameTo(target);
            }
        } catch (Throwable e) {
            FileLog.e(e);
        }
    }
}
