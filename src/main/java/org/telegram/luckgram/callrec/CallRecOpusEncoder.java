/*
 * Wraps a native Opus encoder handle. create passes the output path, 48 kHz and 32 kbps to
 * nCreate. writeFrame pushes fixed 960-sample 16-bit frames through one reusable direct buffer,
 * and finish writes a final partial frame before closing the handle. samplesWritten counts every
 * sample passed in, including the padding finish adds, so getDurationMs covers all submitted
 * audio. Once finish or destroy has zeroed the handle, writeFrame and finish return false and
 * destroy does nothing.
 */
package org.telegram.luckgram.callrec;

import java.io.File;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

final class CallRecOpusEncoder {

    static final int SAMPLE_RATE = 48000;
    /**
     * These are 20 ms frames: 48000 / 50 = 960 samples, which is 1920 bytes of 16-bit PCM in
     * frameBuffer.
     */
    static final int FRAME_SAMPLES = SAMPLE_RATE / 50;
    static final int BITRATE_BPS = 32000;

    private long handle;
    private final ByteBuffer frameBuffer =
            ByteBuffer.allocateDirect(FRAME_SAMPLES * 2).order(ByteOrder.nativeOrder());
    private long samplesWritten;

    private CallRecOpusEncoder(long handle) {
        this.handle = handle;
    }

    public static CallRecOpusEncoder create(File outputFile) {
        long h = nCreate(outputFile.getAbsolutePath(), SAMPLE_RATE, BITRATE_BPS);
        return h == 0 ? null : new CallRecOpusEncoder(h);
    }

    public boolean writeFrame(short[] frame) {
        if (handle == 0) return false;
        ((Buffer) frameBuffer).clear();
        // Exactly FRAME_SAMPLES shorts are copied, so frame must hold at least 960 samples; a
        // shorter array makes put throw before anything is counted.
        frameBuffer.asShortBuffer().put(frame, 0, FRAME_SAMPLES);
        samplesWritten += FRAME_SAMPLES;
        int ok = nWriteFrame(handle, frameBuffer, frameBuffer.capacity());
        return ok != 0;
    }

    public long getDurationMs() {
        // For example, 96000 samples gives 96000 * 1000 / 48000 = 2000 ms; integer division
        // truncates any partial millisecond.
        return samplesWritten * 1000L / SAMPLE_RATE;
    }

    public boolean finish(short[] residual, int residualLen) {
        if (handle == 0) return false;
        // residualLen is clamped into 0..959, so a full 960-sample residual is cut to 959. When
        // nothing is left, 480 zero samples (10 ms of silence) are written in its place and
        // counted in the duration.
        int len = Math.max(0, Math.min(residualLen, FRAME_SAMPLES - 1));
        if (len == 0) {
            len = FRAME_SAMPLES / 2;
            residual = new short[len];
        }
        ((Buffer) frameBuffer).clear();
        frameBuffer.asShortBuffer().put(residual, 0, len);
        samplesWritten += len;
        nWriteFrame(handle, frameBuffer, len * 2);
        // The handle is cleared before nFinish, so any later writeFrame, finish or destroy sees
        // zero and cannot reuse the closed native handle.
        long h = handle;
        handle = 0;
        return nFinish(h);
    }

    public void destroy() {
        long h = handle;
        handle = 0;
        if (h != 0) nDestroy(h);
    }

    private static native long nCreate(String outputPath, int sampleRate, int bitrate);
    private static native int nWriteFrame(long handle, ByteBuffer buffer, int size);
    private static native boolean nFinish(long handle);
    private static native void nDestroy(long handle);
}
