/*
 * Drives one voice-recording session from the chat input bar and ends it as a discarded recording,
 * a normal stop, or a transcription job. The constructor subscribes to six NotificationCenter
 * events for the account, and destroy must later unsubscribe them. didReceivedNotification reacts
 * only to events tagged with this instance's classGuid, accumulates loudness and speech-time
 * statistics and feeds the wave view. finishRecording uses those statistics to pick how to stop,
 * and an audioDidSent arriving with pendingTranscription set posts a TaskDispatcher with the file
 * to Utilities.globalQueue. cancelRecording and setTranscribing(false) unwind whatever state is
 * left.
 */
package app.voice;

import app.ai3.LuckgramAiError;
import app.ai3.AiErrorMessages;
import app.ai3.CancelHandle;
import app.folders.RunnableDispatcher;

import android.os.SystemClock;
import android.view.MotionEvent;

import java.io.File;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.tgnet.ConnectionsManager;
import org.telegram.ui.Components.ChatActivityEnterView;

public final class VoiceRecordController implements org.telegram.messenger.NotificationCenter.NotificationCenterDelegate {
    public final ChatActivityEnterView enterView;
    public final int currentAccount;
    /**
     * Unique per instance, so controllers on the same account ignore each other's recording
     * events.
     */
    public final int classGuid = ConnectionsManager.generateClassGuid();

    public SlideToCancelView waveView;
    /**
     * A non-null handle counts as activity in isActive and is cancelled and cleared by
     * cancelRecording.
     */
    public CancelHandle pendingRequest;

    public int status;
    public long recordStartTime;

    public boolean isRecording;
    /**
     * Set only in finishRecording when action 2 passes both checks, and cleared by the next
     * audioDidSent or audioRecordTooShort, or by cancelRecording.
     */
    public boolean pendingTranscription;
    public boolean isTranscribing;
    public boolean ignoreNotifications;
    public boolean started;
    public double maxAmplitude;
    public double speechSeconds;
    /**
     * Zero means no earlier progress frame, so the first frame adds no speech time.
     */
    public long lastProgressTime;

    /**
     * Each addObserver here must have a matching removeObserver in destroy, otherwise the
     * notification center keeps referencing this controller.
     */
    public VoiceRecordController(ChatActivityEnterView enterView, int currentAccount) {
        this.enterView = enterView;
        this.currentAccount = currentAccount;
        org.telegram.messenger.NotificationCenter notificationCenter = org.telegram.messenger.NotificationCenter.getInstance(currentAccount);
        notificationCenter.addObserver(this, org.telegram.messenger.NotificationCenter.recordStarted);
        notificationCenter.addObserver(this, org.telegram.messenger.NotificationCenter.recordStartError);
        notificationCenter.addObserver(this, org.telegram.messenger.NotificationCenter.recordStopped);
        notificationCenter.addObserver(this, org.telegram.messenger.NotificationCenter.recordProgressChanged);
        notificationCenter.addObserver(this, org.telegram.messenger.NotificationCenter.audioDidSent);
        notificationCenter.addObserver(this, org.telegram.messenger.NotificationCenter.audioRecordTooShort);
    }

    /** Called when the input bar is destroyed, so the notification center lets go of this controller. */
    public void destroy() {
        org.telegram.messenger.NotificationCenter notificationCenter = org.telegram.messenger.NotificationCenter.getInstance(currentAccount);
        notificationCenter.removeObserver(this, org.telegram.messenger.NotificationCenter.recordStarted);
        notificationCenter.removeObserver(this, org.telegram.messenger.NotificationCenter.recordStartError);
        notificationCenter.removeObserver(this, org.telegram.messenger.NotificationCenter.recordStopped);
        notificationCenter.removeObserver(this, org.telegram.messenger.NotificationCenter.recordProgressChanged);
        notificationCenter.removeObserver(this, org.telegram.messenger.NotificationCenter.audioDidSent);
        notificationCenter.removeObserver(this, org.telegram.messenger.NotificationCenter.audioRecordTooShort);
    }

    /**
     * Each of the three steps is guarded independently, so calling this twice, or with nothing
     * running, does nothing extra.
     */
    public void cancelRecording() {
        if (this.isRecording) {
            this.isRecording = false;
            removeWaveView();
            enterView.a(false);
            org.telegram.messenger.MediaController.getInstance().stopRecording(0, false, 0, false, 0);
        }
        if (pendingRequest != null) {
            pendingRequest.cancel();
            pendingRequest = null;
        }
        // Also covers isTranscribing without pendingTranscription, which is the state after
        // audioDidSent has already posted the job.
        if (pendingTranscription || isTranscribing) {
            this.pendingTranscription = false;
            setTranscribing(false);
        }
    }

    public boolean isActive() {
        return this.isRecording || this.pendingTranscription || this.pendingRequest != null;
    }

    @Override
    public void didReceivedNotification(int id, int account, Object... args) {
        if (ignoreNotifications) {
            return;
        }
        // Events without an Integer first argument equal to classGuid belong to some other sender
        // and are dropped.
        if (args.length == 0 || !(args[0] instanceof Integer) || ((Integer) args[0]).intValue() != this.classGuid) {
            return;
        }
        if (id == org.telegram.messenger.NotificationCenter.recordStarted) {
            this.started = true;
            if (this.waveView != null) {
                this.waveView.invalidate();
            }
        } else if (id == org.telegram.messenger.NotificationCenter.recordProgressChanged) {
            if (args.length <= 1 || !(args[1] instanceof Double)) {
                return;
            }
            maxAmplitude = Math.max(maxAmplitude, ((Double) args[1]).doubleValue());
            long now = SystemClock.elapsedRealtime();
            if (lastProgressTime > 0) {
                double amplitude = (Double) args[1];
                // Example: frames at 1000 ms and 1400 ms with amplitude 75 give 0.4 s, of which
                // only 0.25 s is added, and a negative gap adds 0.
                double elapsedSeconds = (now - lastProgressTime) / 1000.0;
                // Only loud enough frames count as speech, each step capped at 0.25 s.
                if (!(amplitude < 60.0)) {
                    speechSeconds += Math.min(0.25, Math.max(0.0, elapsedSeconds));
                }
            }
            lastProgressTime = now;
            if (this.waveView != null) {
                double amplitude = (Double) args[1];
                // Shift the 24 bar levels left and append the newest, normalized to 0..1.
                float[] levels = waveView.dotHeights;
                // Needs at least 24 entries in dotHeights. Example: amplitude 900 stores 0.5, and
                // 2700 is clamped to 1.0.
                System.arraycopy(levels, 1, levels, 0, 23);
                levels[23] = (float) Math.max(0.0, Math.min(1.0, amplitude / 1800.0));
                waveView.invalidate();
            }
        } else if (id == org.telegram.messenger.NotificationCenter.recordStartError) {
            // Only a session that is still recording is torn down, so an error arriving after
            // finishRecording changes nothing.
            if (this.isRecording) {
                this.isRecording = false;
                removeWaveView();
                enterView.a(false);
                enterView.b(AiErrorMessages.localize("\u65e0\u6cd5\u5f00\u59cb\u5f55\u97f3", "Couldn't start recording"));
            }
        } else if (id == org.telegram.messenger.NotificationCenter.recordStopped) {
            if (this.isRecording) {
                this.isRecording = false;
                removeWaveView();
                enterView.a(false);
            }
        } else if (id == org.telegram.messenger.NotificationCenter.audioRecordTooShort) {
            // Clearing the flag here means no TaskDispatcher is posted for this recording. The
            // message is shown whether or not a transcription was pending.
            if (pendingTranscription) {
                this.pendingTranscription = false;
                setTranscribing(false);
            }
            enterView.b(AiErrorMessages.localize("\u8bf4\u8bdd\u65f6\u95f4\u592a\u77ed", "Message too short"));
        } else if (id == org.telegram.messenger.NotificationCenter.audioDidSent) {
            // The file path comes from the third argument; if it is missing or not a String, path
            // is null.
            String path = args.length > 2 && (args[2] instanceof String) ? (String) args[2] : null;
            if (pendingTranscription) {
                this.pendingTranscription = false;
                if (path == null) {
                    setTranscribing(false);
                } else {
                    File file = new File(path);
                    android.app.Activity activity = enterView.a.N2;
                    org.telegram.messenger.Utilities.globalQueue.postRunnable(new TaskDispatcher(this, file, activity, 0));
                }
            } else if (path != null) {
                try {
                    new File(path).delete();
                } catch (Throwable ignored) {}
            } else if (enterView.a.Y2 != null) {
                enterView.a.Y2.f1(null, true, 0, 0, 0L);
            }
        }
    }

    /**
     * Nulling the field makes later invalidate calls skip the view, and repeated calls are
     * harmless.
     */
    public void removeWaveView() {
        if (waveView != null) {
            AndroidUtilities.removeFromParent(waveView);
            waveView = null;
        }
    }

    public void setTranscribing(boolean transcribing) {
        this.isTranscribing = transcribing;
        // The view is reused in converting mode with zone 2 and a click listener. If the view is
        // already gone, no visual change happens, but the flag is still set.
        if (transcribing && waveView != null) {
            RunnableDispatcher onClick = new RunnableDispatcher(this, 1);
            waveView.converting = true;
            waveView.zone = 2;
            waveView.setOnClickListener(new ClickAction(onClick, 0));
            waveView.invalidate();
        } else if (!transcribing) {
            removeWaveView();
        }
        enterView.a.f5 = transcribing;
        enterView.a.J0();
    }

    /**
     * Returns 0 when there is no measured view or the touch lies in or below the bottom 118 dp
     * band. Otherwise it returns 1 for the left half and 2 for the right half, e.g. at width 400
     * an x of 150 gives 1.
     */
    public int getTouchZone(MotionEvent event) {
        if (waveView == null || waveView.getWidth() == 0) {
            return 0;
        }
        int[] loc = new int[2];
        waveView.getLocationOnScreen(loc);
        float tx = event.getRawX() - loc[0];
        float ty = event.getRawY() - loc[1];
        float r = waveView.getWidth();
        float h = waveView.getHeight() - AndroidUtilities.dp(118);
        if (ty >= h || r <= 0) {
            return 0;
        }
        return tx < r / 2f ? 1 : 2;
    }

    public void showTranscriptionError(LuckgramAiError error) {
        setTranscribing(false);
        String details = error != null ? error.toUserMessage() : null;
        String message = AiErrorMessages.localize("\u8f6c\u6587\u5b57\u5931\u8d25", "Couldn't convert to text");
        // The details are appended after a separator only when the error produced a non-empty
        // message.
        if (details != null && !details.isEmpty()) {
            message += "\uff1a" + details;
        }
        enterView.b(message);
    }

    /**
     * Action 1 stops plainly, action 2 tries a transcription, and any other action stops with the
     * arguments used below. Example: action 2 with maxAmplitude 80 and speechSeconds 0.2 ends with
     * "Nothing was heard".
     */
    public void finishRecording(int action) {
        this.isRecording = false;

        // The wave view survives only for action 2 when the recording is neither too short nor
        // silent, because setTranscribing(true) reuses it.
        if (action != 2 || (!started && SystemClock.elapsedRealtime() - recordStartTime < 400)) {
            removeWaveView();
        } else if (maxAmplitude < 60 || speechSeconds < 0.3) {
            removeWaveView();
        }

        // isRecording was cleared above, so the recordStopped and recordStartError handlers skip
        // their teardown for this session.
        enterView.a(false);
        if (action == 1) {
            org.telegram.messenger.MediaController.getInstance().stopRecording(0, false, 0, false, 0);
        } else if (!started && SystemClock.elapsedRealtime() - recordStartTime < 400) {
            org.telegram.messenger.MediaController.getInstance().stopRecording(0, false, 0, false, 0);
            enterView.b(AiErrorMessages.localize("\u8bf4\u8bdd\u65f6\u95f4\u592a\u77ed", "Message too short"));
        } else if (action == 2) {
            if (maxAmplitude < 60 || speechSeconds < 0.3) {
                org.telegram.messenger.MediaController.getInstance().stopRecording(0, false, 0, false, 0);
                enterView.b(AiErrorMessages.localize("\u6ca1\u6709\u542c\u5230\u5185\u5bb9", "Nothing was heard"));
            } else {
                // The flag is set before stopRecording so that the resulting audioDidSent or
                // audioRecordTooShort reaches the transcription branch.
                this.pendingTranscription = true;
                setTranscribing(true);
                org.telegram.messenger.MediaController.getInstance().stopRecording(2, false, 0, false, 0);
            }
        } else {
            org.telegram.messenger.MediaController.getInstance().stopRecording(1, true, 0, false, 0);
        }
    }
}
