// Stand-in for the messenger client's WebRTC build, WebRtcAudioRecord (outside code): the hook that
// hands over each captured microphone buffer. A device stand-in (or a test) delivers buffers with
// deliverSamples.
package org.webrtc.voiceengine;

public class WebRtcAudioRecord {
    public interface WebRtcAudioRecordSamplesReadyCallback {
        void onWebRtcAudioRecordSamplesReady(AudioSamples samples);
    }

    public static class AudioSamples {
        private final int audioFormat;
        private final int channelCount;
        private final int sampleRate;
        private final byte[] data;

        public AudioSamples(int audioFormat, int channelCount, int sampleRate, byte[] data) {
            this.audioFormat = audioFormat;
            this.channelCount = channelCount;
            this.sampleRate = sampleRate;
            this.data = data;
        }

        public int getChannelCount() {
            return channelCount;
        }

        public int getSampleRate() {
            return sampleRate;
        }

        public byte[] getData() {
            return data;
        }
    }

    private static volatile WebRtcAudioRecordSamplesReadyCallback audioSamplesReadyCallback;

    public static void setOnAudioSamplesReady(WebRtcAudioRecordSamplesReadyCallback callback) {
        audioSamplesReadyCallback = callback;
    }

    /** Hands one captured buffer to the registered callback, if any. */
    public static void deliverSamples(AudioSamples samples) {
        WebRtcAudioRecordSamplesReadyCallback callback = audioSamplesReadyCallback;
        if (callback != null) {
            callback.onWebRtcAudioRecordSamplesReady(samples);
        }
    }
}
