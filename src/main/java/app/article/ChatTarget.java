package app.article;

import java.io.File;

import app.ai3.AiClient;
import app.ai3.LuckgramSettings;

import org.telegram.luckgram.callrec.CallRecording;
import org.telegram.luckgram.callrec.CallRecordingSession;
import org.telegram.luckgram.callrec.FileBytesReader;
import org.telegram.luckgram.callrec.TranscriptionCallback;
import org.telegram.messenger.AccountInstance;
import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.NotificationCenter;
import org.telegram.messenger.UserConfig;
import org.telegram.messenger.Utilities;

/**
 * Runnable chosen by kind.
 * Kind 5 runs on the UI thread once a call recording is finished (target is the
 * {@link CallRecording}, value its duration in ms): it sends the .ogg to the chosen chat (Saved
 * Messages by default), registers a {@link CallRecordingSession} that waits for the server to
 * confirm the upload, and starts the AI transcript when "call_recording_ai_transcript" is on and
 * AI consent was given.
 */
public final class ChatTarget implements Runnable {
    public final Object target;
    public final long value;
    public final int kind;

    public ChatTarget(Object target, long value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 5: {
                CallRecording recording = (CallRecording) target;
                int account = recording.accountNum;
                UserConfig userConfig = UserConfig.getInstance(account);
                long dialogId = userConfig.getPreferences().getLong("luckgram_call_recording_target", 0L);
                if (dialogId == 0) {
                    dialogId = userConfig.getClientUserId();
                }
                File file = recording.file;
                CallRecordingSession session = new CallRecordingSession(account, recording.user, file, dialogId, recording.callId);
                session.fileName = file.getName();
                CallRecordingSession.pendingSessions.add(file.getAbsolutePath());
                NotificationCenter.getInstance(account).addObserver(session, NotificationCenter.messageReceivedByServer);
                boolean transcribe = LuckgramSettings.getBoolean2("call_recording_ai_transcript", true) && AiClient.isConsentGiven();
                if (!transcribe) {
                    // Nothing to wait for but the upload; the session then only deletes the file.
                    session.recordingDone = true;
                }
                AccountInstance.getInstance(account).getSendMessagesHelper()
                        .sendDocument(file.getAbsolutePath(), file.getName(), "audio/ogg", value, dialogId);
                if (transcribe) {
                    Utilities.globalQueue.postRunnable(new ChatTarget(session, value, 6));
                }
                break;
            }
            case 6: {
                // Background thread: read the recording and hand it to the AI transcription.
                CallRecordingSession session = (CallRecordingSession) target;
                TranscriptionCallback callback = new TranscriptionCallback(session);
                try {
                    byte[] audio = FileBytesReader.readFileBytes(session.outputFile);
                    AndroidUtilities.runOnUIThread(() -> AiClient.getInstance().transcribeAudio(
                            ApplicationLoader.applicationContext, audio, "audio/ogg", null, callback));
                } catch (Exception e) {
                    FileLog.e(e);
                    AndroidUtilities.runOnUIThread(() -> callback.deliver(null, e.toString()));
                }
                break;
            }
            default:
                break;
        }
    }
}
