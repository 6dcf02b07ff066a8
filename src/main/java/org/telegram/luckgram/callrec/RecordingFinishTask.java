/*
 * Action 0 runs on the manager's worker after stopRecording. It marks the recording stopped,
 * writes the remaining queued samples and finishes the encoder, then keeps the file only for a
 * successful recording of at least one second, which it passes to a ChatTarget on the UI thread.
 * Any other action calls updateState on a RecordButton target.
 */
package org.telegram.luckgram.callrec;

import org.telegram.messenger.AndroidUtilities;

import mixer.FeedUser;

import app.article.ChatTarget;

import sampling.SampleQueue;

public final class RecordingFinishTask implements Runnable {
	public final Object target;


	public RecordingFinishTask(final Object target, int action) {
		this.action = action;
		this.target = target;
	}

    public final int action;

	@Override
	public void run() {
		switch (this.action) {
            case 0:
                CallRecording s = (CallRecording) this.target;
                s.stopped = true;
                long dur = 0;
                boolean ok = false;
                if (s.encoder != null) {
                    short[] silence = new short[960];
                    FeedUser fb = s.frameBuffers;
                    SampleQueue q0 = (SampleQueue) fb.left;
                    SampleQueue q1 = (SampleQueue) fb.right;
                    // Full frames are written while either track still holds 960 samples; a track
                    // is mixed in only while it has samples.
                    while (Math.max(q0.count, q1.count) >= 960) {
                        fb.mix(960, q0.count > 0, q1.count > 0);
                        short[] mixed = (short[]) fb.mixed;
                        if (!s.writeFailed && !s.encoder.writeFrame(mixed)) s.writeFailed = true;
                    }
                    int tail = Math.max(q0.count, q1.count);
                    // The last partial frame is copied into a zero-filled 960-sample array and
                    // passed to finish with its real length, for example 80 samples followed by
                    // 880 of silence.
                    short[] tailPad = silence;
                    if (tail == 0) {
                        tail = 0;
                    } else {
                        fb.mix(tail, q0.count > 0, q1.count > 0);
                        System.arraycopy((short[]) fb.mixed, 0, tailPad, 0, tail);
                    }
                    ok = s.encoder.finish(tailPad, tail) && !s.writeFailed;
                    dur = s.encoder.getDurationMs();
                }
                if (ok && dur >= 1000 && s.file.length() > 0) {
                    AndroidUtilities.runOnUIThread(new ChatTarget(s, dur, 5));
                } else {
                    s.file.delete();
                }
                break;
            default:
                ((RecordButton) this.target).updateState();
                break;
        }
		}
	}
