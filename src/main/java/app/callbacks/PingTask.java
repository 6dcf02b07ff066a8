package app.callbacks;

import java.io.File;

import org.telegram.luckgram.callrec.CallRecordingManager;
import org.telegram.luckgram.callrec.CallRecordingSession;
import org.telegram.messenger.ApplicationLoader;

/**
 * One-off background job chosen by kind.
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
