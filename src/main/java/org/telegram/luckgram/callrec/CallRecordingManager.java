/*
 * Owns the active recording and a single worker thread that runs encoder creation, sample feeding,
 * frame writing and finishing in submission order. startRecording queues encoder creation before
 * registering the WebRTC callbacks, so every feed task finds the encoder already attempted.
 * stopRecording unregisters the callbacks before queuing the finish task, and feed tasks that
 * still arrive later see the stopped flag and do nothing. Runnables in listeners run after each
 * start, stop or failed start.
 */
package org.telegram.luckgram.callrec;

import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.ai3.AiErrorMessages;
import app.xray.NamedThreadFactory;

import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.FileLog;
import org.telegram.messenger.voip.VoIPService;
import org.webrtc.voiceengine.WebRtcAudioRecord;
import org.webrtc.voiceengine.WebRtcAudioTrack;

import mixer.FeedUser;

import sampling.SampleQueue;

/**
 * Records private calls.
 *
 * <p>WebRTC hands over the microphone capture samples and the playout samples as byte
 * buffers. They are fed into a two-track {@link FeedUser}, mixed into 960-sample frames
 * and written to an Opus/OGG file by {@link CallRecOpusEncoder} on a single worker thread.
 */
public final class CallRecordingManager {
    public static CallRecordingManager instance;

    public static CallRecordingManager getInstance() {
        if (instance == null) {
            instance = new CallRecordingManager();
        }
        return instance;
    }

    /**
     * The active recording, or null when none; a failed encoder start also clears it.
     */
    public CallRecording current;
    public final ExecutorService executor = Executors.newSingleThreadExecutor(new NamedThreadFactory(7));
    /**
     * Id of the last call a recording was started for; the dispatch task will not auto-start that
     * call again.
     */
    public long callId;
    public boolean started;
    public final ArrayList listeners = new ArrayList();

    public void runListeners() {
        // Iterates over a copy so a listener may change the list while running.
        ArrayList snapshot = new ArrayList(this.listeners);
        int size = snapshot.size();
        for (int i = 0; i < size; i++) {
            ((Runnable) snapshot.get(i)).run();
        }
    }

    /**
     * Only one-to-one calls with a known user qualify; group calls and conferences are refused.
     */
    public static boolean canRecord(VoIPService service) {
        return service != null && service.privateCall != null
                && service.groupCall == null && !service.isConference()
                && service.getUser_2() != null;
    }

    /** Start capturing audio of the given call into a new file. */
    public void startRecording(VoIPService service) {
        if (this.current != null) {
            return;
        }
        File dir = new File(ApplicationLoader.getFilesDirFixed(), "luckgram_callrec");
        if (!dir.exists() && !dir.mkdirs()) {
            String err = AiErrorMessages.localize("\u65e0\u6cd5\u5f00\u59cb\u5f55\u97f3", "Couldn't start recording");
            try {
                Toast.makeText(ApplicationLoader.applicationContext, err, Toast.LENGTH_SHORT).show();
                return;
            } catch (Exception e) {
                FileLog.e(e);
                return;
            }
        }
        File out = new File(dir, "call_" + System.currentTimeMillis() + ".ogg");
        CallRecording recording = new CallRecording(service.getCallID(), service.getAccount(), service.getUser_2(), out);
        this.current = recording;
        this.callId = service.getCallID();
        // Queued before the callbacks are set, so on the single worker the encoder exists before
        // any feed task runs.
        this.executor.execute(new RecorderStartTask(this, recording, out, 0));
        WebRtcAudioRecord.setOnAudioSamplesReady(new SessionAudioListener(this, recording));
        WebRtcAudioTrack.setPlayoutSamplesCallback(new SessionAudioListener(this, recording));
        runListeners();
    }

    /**
     * Writes mixed frames while both tracks have a full frame; a single track is written
     * alone once it has 14400 samples queued.
     */
    public static void drainFrames(CallRecording s) {
        // After the first failed write, nothing more is mixed or written for this recording.
        if (s.writeFailed) return;
        FeedUser fb = s.frameBuffers;
        while (true) {
            SampleQueue q0 = (SampleQueue) fb.left;
            SampleQueue q1 = (SampleQueue) fb.right;
            short[] frame = (short[]) fb.mixed;
            boolean a = q0.count >= 960;
            boolean b = q1.count >= 960;
            // Example: left 1920 and right 1000 give one mixed frame, then left 960 and right 40
            // end the loop until more playout arrives.
            if (a && b) {
                fb.mix(960, true, true);
                if (!s.writeFailed && !s.encoder.writeFrame(frame)) { s.writeFailed = true; FileLog.e("luckgram callrec: writeFrame failed"); }
                continue;
            }
            // When one track lags, the other is written alone only from 14400 queued samples and
            // one frame at a time until it falls below that, so up to 14400 samples wait for the
            // lagging track.
            if (a && q0.count >= 14400) {
                fb.mix(960, true, false);
                if (!s.writeFailed && !s.encoder.writeFrame(frame)) { s.writeFailed = true; FileLog.e("luckgram callrec: writeFrame failed"); }
                continue;
            }
            if (b && q1.count >= 14400) {
                fb.mix(960, false, true);
                if (!s.writeFailed && !s.encoder.writeFrame(frame)) { s.writeFailed = true; FileLog.e("luckgram callrec: writeFrame failed"); }
                continue;
            }
            return;
        }
    }

    /** Stop capturing and finalize the file on the worker thread. */
    public void stopRecording() {
        final CallRecording s = this.current;
        if (s == null) {
            return;
        }
        // Clearing current first makes repeated stop calls return early.
        this.current = null;
        WebRtcAudioRecord.setOnAudioSamplesReady(null);
        WebRtcAudioTrack.setPlayoutSamplesCallback(null);
        runListeners();
        // Queued after any pending feed tasks, so their samples are still written before the file
        // is finished.
        this.executor.execute(new RecordingFinishTask(s, 0));
    }
}
