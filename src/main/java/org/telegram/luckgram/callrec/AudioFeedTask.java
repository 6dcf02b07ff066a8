/*
 * Feeds one buffer of microphone samples into the left queue of a recording's mixer on the
 * manager's worker thread, along with the mute state taken at capture time, then writes whatever
 * frames are ready.
 */
package org.telegram.luckgram.callrec;

import mixer.FeedUser;

import sampling.SampleQueue;

public final class AudioFeedTask implements Runnable {
	public final CallRecording session;
	public final byte[] samples;
	public final int sampleRate;
	public final int channelCount;
	public final boolean micMuted;

	public AudioFeedTask(CallRecording session, byte[] samples, int sampleRate, int channelCount, boolean micMuted) {
		this.session = session;
		this.samples = samples;
		this.sampleRate = sampleRate;
		this.channelCount = channelCount;
		this.micMuted = micMuted;
	}

	@Override
	public void run() {
        CallRecording s = this.session;
        boolean muted = this.micMuted;
        if (!s.stopped) {
            // The encoder is created on the same single worker before any feed task can run, so
            // null here means encoder creation failed.
            if (s.encoder != null) {
                FeedUser fb = s.frameBuffers;
                FeedUser.feed((SampleQueue) fb.left, this.samples, this.samples.length, this.sampleRate, this.channelCount, muted);
                CallRecordingManager.drainFrames(s);
            }
        }
	}
}
