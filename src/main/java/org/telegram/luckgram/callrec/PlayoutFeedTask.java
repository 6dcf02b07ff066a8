/*
 * Feeds one buffer of far-end playout samples into the right queue of a recording's mixer on the
 * manager's worker thread, never marked muted, then writes any ready frames. It is skipped once
 * the recording has stopped or if encoder creation failed.
 */
package org.telegram.luckgram.callrec;

import mixer.FeedUser;

import sampling.SampleQueue;

public final class PlayoutFeedTask implements Runnable {
	public final CallRecording session;
	public final byte[] samples;
	public final int length;
	public final int sampleRate;
	public final int channelCount;

	public PlayoutFeedTask(CallRecording session, byte[] samples, int length, int sampleRate, int channelCount) {
		this.session = session;
		this.samples = samples;
		this.length = length;
		this.sampleRate = sampleRate;
		this.channelCount = channelCount;
	}

	@Override
	public void run() {
        CallRecording s = this.session;
        if (!s.stopped) {
            if (s.encoder != null) {
                FeedUser.feed((SampleQueue) s.frameBuffers.right, this.samples, this.length, this.sampleRate, this.channelCount, false);
                CallRecordingManager.drainFrames(s);
            }
        }
	}
}
