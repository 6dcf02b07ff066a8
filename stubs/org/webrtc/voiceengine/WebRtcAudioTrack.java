// Stand-in for the messenger client's WebRTC build, WebRtcAudioTrack (outside code): the playout
// hook that hands over each buffer played to the speaker. A device stand-in (or a test) delivers
// buffers with deliverPlayoutSamples.
package org.webrtc.voiceengine;

public class WebRtcAudioTrack {

    public interface PlayoutSamplesCallback {
        void onPlayoutSamples(byte[] samples, int length, int sampleRate, int channelCount);
    }

    private static volatile PlayoutSamplesCallback playoutSamplesCallback;

    public static void setPlayoutSamplesCallback(PlayoutSamplesCallback callback) {
        playoutSamplesCallback = callback;
    }

    /** Hands one played buffer to the registered callback, if any. */
    public static void deliverPlayoutSamples(byte[] samples, int length, int sampleRate, int channelCount) {
        PlayoutSamplesCallback callback = playoutSamplesCallback;
        if (callback != null) {
            callback.onPlayoutSamples(samples, length, sampleRate, channelCount);
        }
    }
}
