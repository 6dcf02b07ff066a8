/*
 * Receives capture and playout buffers from WebRTC and queues each one as a feed task on the
 * manager's worker, so mixing and encoding stay off the audio threads. startRecording registers a
 * separate instance for each callback, and buffers that arrive after the recording has stopped are
 * dropped.
 */
package org.telegram.luckgram.callrec;

import org.telegram.messenger.voip.VoIPService;
import org.webrtc.voiceengine.WebRtcAudioRecord;
import org.webrtc.voiceengine.WebRtcAudioTrack;

public final class SessionAudioListener
		implements WebRtcAudioRecord.WebRtcAudioRecordSamplesReadyCallback,
		WebRtcAudioTrack.PlayoutSamplesCallback {
	public final CallRecordingManager manager;
	public final CallRecording session;

	public SessionAudioListener(CallRecordingManager manager, CallRecording session) {
		this.manager = manager;
		this.session = session;
	}

	@Override
	public void onPlayoutSamples(byte[] samples, int length, int sampleRate, int channelCount) {
		CallRecordingManager m = this.manager;
        CallRecording s = this.session;
		if (s.stopped) return;
		m.executor.execute(new PlayoutFeedTask(s, samples, length, sampleRate, channelCount));
	}

	@Override
	public void onWebRtcAudioRecordSamplesReady(WebRtcAudioRecord.AudioSamples samples) {
		CallRecordingManager m = this.manager;
        CallRecording s = this.session;
		if (s.stopped) return;
		byte[] data = samples.getData();
		int rate = samples.getSampleRate();
		int channels = samples.getChannelCount();
		VoIPService svc = VoIPService.getSharedInstance();
		// Mute is read when the buffer arrives; with no active service, the capture counts as
		// muted.
		boolean muted = svc == null || svc.isMicMute();
		m.executor.execute(new AudioFeedTask(s, data, rate, channels, muted));
	}
}
