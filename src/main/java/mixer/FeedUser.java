package mixer;

import sampling.SampleQueue;

/**
 * Two-track PCM mixer for call recording: {@code left} holds the microphone samples,
 * {@code right} the playout samples, both 48 kHz mono; {@link #mix} takes a frame from the
 * tracks into {@code mixed}.
 */
public final class FeedUser {
    public static final int SAMPLE_RATE = 48000;

    public final int kind;
    public Object left;
    public Object right;
    public Object mixed;

    /** {@code frames} is the initial capacity of each track, in 960-sample frames. */
    public FeedUser(int frames) {
        this.kind = frames;
        this.left = new SampleQueue(frames * 960);
        this.right = new SampleQueue(frames * 960);
        this.mixed = new short[960];
    }

    /**
     * Takes {@code n} samples from the chosen tracks and writes their sum, clamped to 16 bits, to
     * {@code mixed}. A track not taken, or one that runs short, adds silence.
     */
    public void mix(int n, boolean useLeft, boolean useRight) {
        short[] out = (short[]) mixed;
        if (out.length < n) {
            out = new short[n];
            mixed = out;
        }
        SampleQueue l = (SampleQueue) left;
        SampleQueue r = (SampleQueue) right;
        for (int i = 0; i < n; i++) {
            int sum = 0;
            if (useLeft) sum += l.poll();
            if (useRight) sum += r.poll();
            out[i] = (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, sum));
        }
    }

    /**
     * Appends 16-bit little-endian PCM to the queue: channels are averaged to mono and the rate is
     * converted to 48 kHz by linear interpolation. A muted track is fed silence of the same length,
     * so the two tracks stay in step.
     */
    public static void feed(SampleQueue queue, byte[] data, int length, int sampleRate, int channels, boolean muted) {
        if (channels < 1) channels = 1;
        if (sampleRate <= 0) sampleRate = SAMPLE_RATE;
        int frames = Math.min(length, data.length) / (2 * channels);
        if (frames == 0) {
            return;
        }
        short[] mono = new short[frames];
        if (!muted) {
            for (int f = 0; f < frames; f++) {
                int sum = 0;
                for (int c = 0; c < channels; c++) {
                    int p = (f * channels + c) * 2;
                    sum += (short) ((data[p] & 0xFF) | (data[p + 1] << 8));
                }
                mono[f] = (short) (sum / channels);
            }
        }
        if (sampleRate == SAMPLE_RATE) {
            for (short s : mono) queue.add(s);
            return;
        }
        int outCount = (int) ((long) frames * SAMPLE_RATE / sampleRate);
        for (int i = 0; i < outCount; i++) {
            double pos = (double) i * sampleRate / SAMPLE_RATE;
            int i0 = (int) pos;
            int i1 = Math.min(frames - 1, i0 + 1);
            double t = pos - i0;
            queue.add((short) Math.round(mono[i0] * (1 - t) + mono[i1] * t));
        }
    }
}
