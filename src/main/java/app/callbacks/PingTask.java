package app.callbacks;

import java.io.File;

import org.telegram.luckgram.callrec.CallRecordingManager;
import org.telegram.luckgram.callrec.CallRecordingSession;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.FileLog;

import app.ai3.LuckgramSettings;
import app.ai3.RemoteConfigFetcher;

/**
 * One-off background job chosen by kind.
 * Kind 11 is the remote-config worker that RemoteConfigFetcher.startBackgroundFetch starts: it
 * fetches the config, then again each time the stored config's ttl (an hour without one) has
 * passed; a failed fetch is retried after a minute.
 * Kind 15 runs once on the call recorder's thread when recording is first used: it deletes
 * recordings left in filesDir/luckgram_callrec by an earlier run (a crash or a failed upload),
 * keeping the one being recorded and those still waiting for their upload.
 */
public final class PingTask implements Runnable {
    public final int kind;

    public PingTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 11:
                while (true) {
                    long waitMs = 60000L;
                    RemoteConfigFetcher.lastFetchedAt = System.currentTimeMillis();
                    try {
                        RemoteConfigFetcher.fetch();
                        long ttl = LuckgramSettings.currentConfig().ttl;
                        waitMs = Math.max(60L, ttl > 0 ? ttl : 3600L) * 1000L;
                    } catch (Exception e) {
                        FileLog.e(e);
                    }
                    try {
                        Thread.sleep(waitMs);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            case 15: {
                File dir = new File(ApplicationLoader.getFilesDirFixed(), "luckgram_callrec");
                File[] files = dir.listFiles();
                if (files == null) {
                    return;
                }
                CallRecordingManager manager = CallRecordingManager.getInstance();
                for (File f : files) {
                    String path = f.getAbsolutePath();
                    if (CallRecordingSession.pendingSessions.contains(path)) {
                        continue;
                    }
                    if (manager.current != null && manager.current.file.getAbsolutePath().equals(path)) {
                        continue;
                    }
                    f.delete();
                }
                break;
            }
            default:
                break;
        }
    }
}
