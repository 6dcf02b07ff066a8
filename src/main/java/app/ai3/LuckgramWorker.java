/*
 * Small runnable whose kind picks one of four jobs driven by a single string. Kind 0 posts the
 * settings-changed notification, kind 1 appends a line to a diagnostic log, kind 2 deletes
 * leftover update files, and any other kind reports an update failure through UpdateManager.
 */
package app.ai3;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import app.diag.ProxyUtils;
import app.update.UpdateManager;

import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.NotificationCenter;

public final class LuckgramWorker implements Runnable {
    public final String text;
    public final int kind;

    public LuckgramWorker(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                NotificationCenter.getGlobalInstance().postNotificationName(NotificationCenter.luckgramSettingsChanged, text);
                break;
            case 1:
                try {
                    File dir = new File(ApplicationLoader.getFilesDirFixed(), "luckgram");
                    dir.mkdirs();
                    File file = new File(dir, "diag.log");
                    // The log is trimmed once per process, tracked by ProxyUtils.proxyChecked, and
                    // again whenever it grows past 2 MiB (2097152 bytes).
                    if (!ProxyUtils.proxyChecked || file.length() > 2097152L) {
                        ProxyUtils.proxyChecked = true;
                        ProxyUtils.trimOldLines(file);
                    }
                    // Opened in append mode and written as UTF-8, one entry per line.
                    try (Writer w = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8)) {
                        w.write(text);
                        w.write('\n');
                    }
                } catch (Throwable e) {
                    FileLog.e("luckgram diag: " + e.getClass().getSimpleName());
                }
                break;
            case 2:
                File dir = UpdateManager.getUpdateDir();
                // list returns null when the directory is missing or unreadable, which leaves
                // nothing to delete.
                String[] names = dir.list();
                ArrayList<String> stale = new ArrayList<>();
                String id = text;
                if (names != null) {
                    for (String s : names) {
                        // Keeps the current update and its .part download: with id
                        // "luckgram-update-5", the files "luckgram-update-5" and
                        // "luckgram-update-5.part" stay and other prefixed files go. A null id
                        // deletes every prefixed file.
                        if (s != null && s.startsWith("luckgram-update-") && (id == null || (!s.equals(id) && !s.equals(id + ".part")))) {
                            stale.add(s);
                        }
                    }
                }
                for (String s : stale) {
                    new File(dir, s).delete();
                }
                break;
            default:
                UpdateManager.showFailure(1, text, UpdateManager.silent);
        }
    }
}
