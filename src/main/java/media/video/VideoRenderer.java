/*
 * Video renderer that tracks frame timing in a FrameScheduler and delegates surface, speed and
 * output draining to FeedImage. queueInput records size and stream-position changes as entries
 * keyed by the input timestamp they belong after. queueBuffer stores each buffer, appends its
 * timestamp to the scheduler's ring buffer and schedules a Task, and render advances the
 * scheduler. signalEndOfStream sets the timestamp that isReady waits for, and flushState empties
 * the queues, keeping only the newest pending start position and size.
 */
package media.video;

import android.view.Surface;

import java.util.ArrayDeque;
import java.util.List;
import java.util.concurrent.Executor;

import app.collect.LongArrayQueue;
import app.concurrent.DirectExecutor;
import app.dispatch.DispatchException;
import app.dispatch2.DeleteRequest;
import app.player.TimedQueue;
import app.proxy2.Preconditions;
import app.tasks.Task;

import media.format.Format;
import media.format.FormatBuilder;
import media.format.VideoSize;
import media.util.Clock;
import media.util.SurfaceInfo;

import org.telegram.ui.HandlerExecutor;

public final class VideoRenderer implements Renderer {
    /**
     * Runs the Task scheduled for each queued buffer; it starts as a HandlerExecutor and is
     * replaced by DirectExecutor.INSTANCE once setListener is called.
     */
    public Executor executor;

    public FrameListener outputListener;

    public final FrameScheduler pipeline;

    public VideoListener frameListener;

    /**
     * Buffers in the order queueBuffer received them; flushState empties this.
     */
    public final ArrayDeque pendingBuffers;

    public final FeedImage renderer;

    public final FeedPost frameClock;

    public Surface surface;

    /**
     * The last format seen by queueInput; it starts as a default-built Format, and the first
     * input's size and pixel ratio are compared against it.
     */
    public Format format;

    /**
     * The last stream position given to queueInput; it starts at the unset value, so the first
     * real position always counts as a change.
     */
    public long lastPositionUs;

    public VideoRenderer(FeedImage renderer, FeedPost frameClock, Clock clock) {
        super();
        this.renderer = renderer;
        this.frameClock = frameClock;
        // The clock is set on the FeedImage before the scheduler that shares that FeedImage is
        // built.
        renderer.clock = clock;
        this.pipeline = new FrameScheduler(new DeleteRequest(0, this, null), renderer, frameClock);
        this.pendingBuffers = new ArrayDeque();
        FormatBuilder builder = new FormatBuilder();
        this.format = new Format(builder);
        this.lastPositionUs = (-9223372036854775807L);
        this.frameListener = VideoListener.NO_OP_LISTENER;
        this.executor = new HandlerExecutor(2);
        this.outputListener = new DefaultFrameListener();
    }

    @Override
    public final boolean isReady() {
        FrameScheduler pipeline = this.pipeline;
        // Ready only after signalEndOfStream has set nextUs and output has reached exactly that
        // timestamp; any later queueBuffer unsets nextUs and ends readiness.
        if(pipeline.nextUs != (-9223372036854775807L) && pipeline.lastOutputUs == pipeline.nextUs) {
            return true;
        }
        return false;
    }

    @Override
    public final void setPlaybackSpeed(float speed) {
        this.renderer.setPlaybackSpeed(speed);
    }

    @Override
    public final Surface getSurface() {
        Surface surface = this.surface;
        // Throws NullPointerException when no surface is set, as after clearSurface.
        surface.getClass();
        return surface;
    }

    @Override
    public final void reset() {
        this.frameClock.reset();
        FeedImage renderer = this.renderer;
        renderer.started = false;
        renderer.lastFrameUs = -9223372036854775807L;
        PlaybackController controller = renderer.controller;
        controller.started = false;
        // Only the started flags and the last frame time are cleared here; offsets, start time and
        // state are reset by flushState(true).
        DisplayMonitor monitor = controller.displayMonitor;
        if(monitor != null) {
            monitor.stop();
        }
        controller.update();
    }

    @Override
    public final boolean queueBuffer(long timestampUs, AddKeywordClickListener buffer) {
        this.pendingBuffers.add(buffer);
        FrameScheduler pipeline = this.pipeline;
        LongArrayQueue times = pipeline.times;
        int size = times.size;
        long[] data = (long[])times.data;
        // Ring buffer is full: double its capacity and unwrap the contents.
        if(size == data.length) {
            // Capacity doubles, say from 4 to 8. A shift that overflows int turns negative and is
            // rejected, and mask = capacity - 1 needs every capacity to be a power of two.
            int capacity = data.length << 1;
            if(capacity < 0) {
                throw new IllegalStateException();
            }
            long[] grown = new long[capacity];
            int length = data.length;
            int head = times.head;
            // With length 4 and head 1, data[1..3] move to grown[0..2] and data[0] to grown[3];
            // head becomes 0 and tail 3, so the new entry lands at index 4.
            int headPart = length - head;
            System.arraycopy(data, head, grown, 0, headPart);
            System.arraycopy((long[])times.data, 0, grown, headPart, head);
            times.head = 0;
            times.tail = times.size - 1;
            times.data = grown;
            times.mask = capacity - 1;
        }
        int tail = times.tail = times.tail + 1 & times.mask;
        ((long[])times.data)[tail] = timestampUs;
        times.size++;
        // Each new buffer becomes the latest input and unsets nextUs, so an earlier end-of-stream
        // signal no longer makes isReady true.
        pipeline.lastInputUs = timestampUs;
        pipeline.nextUs = -9223372036854775807L;
        // Each queued buffer schedules one Task on the current executor, and the method always
        // returns true.
        this.executor.execute(new Task(this, 26));
        return true;
    }

    @Override
    public final boolean supportsFormat(Format format) {
        return true;
    }

    @Override
    public final void flush() {
        this.frameClock.reset();
        this.renderer.reset();
    }

    @Override
    public final void setListener(EventForwarder listener) {
        // Setting a listener also switches the executor, so Tasks scheduled afterwards go to
        // DirectExecutor.INSTANCE.
        this.frameListener = listener;
        this.executor = DirectExecutor.INSTANCE;
    }

    @Override
    public final void setSurface(Surface surface, SurfaceInfo size) {
        this.surface = surface;
        this.renderer.setSurface(surface);
    }

    @Override
    public final void setStreamOffset(long offsetUs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void signalEndOfStream() {
        FrameScheduler pipeline = this.pipeline;
        // If no input was ever queued, both timestamps become Long.MIN_VALUE, so nextUs equals
        // lastOutputUs and isReady is true at once; otherwise nextUs waits for the last input
        // timestamp.
        if(pipeline.lastInputUs == (-9223372036854775807L)) {
            pipeline.lastInputUs = 0x8000000000000000L;
            pipeline.lastOutputUs = 0x8000000000000000L;
        }

        pipeline.nextUs = pipeline.lastInputUs;
    }

    @Override
    public final void setScalingMode(int scalingMode) {
        PlaybackController controller = this.renderer.controller;
        // An unchanged mode returns early, so applyScalingMode(true) runs only on a real change.
        if(controller.scalingMode == scalingMode) {
            return;
        }

        controller.scalingMode = scalingMode;
        controller.applyScalingMode(true);
    }

    @Override
    public final void clearSurface() {
        this.surface = null;
        this.renderer.setSurface(null);
    }

    @Override
    public final void setFrameListener(FrameListener listener) {
        this.outputListener = listener;
    }

    @Override
    public final void flushState(boolean resetRenderer) {
        boolean nonEmpty = false;
        if(resetRenderer) {
            FeedImage renderer = this.renderer;
            renderer.controller.reset();
            renderer.offsetUs = -9223372036854775807L;
            renderer.startTime = -9223372036854775807L;
            // State is capped at 1: any state above 1 drops to 1, while 0 stays 0.
            renderer.state = Math.min(renderer.state, 1);
            renderer.lastFrameUs = -9223372036854775807L;
            renderer.eos = false;
        }

        this.frameClock.reset();
        FrameScheduler pipeline = this.pipeline;
        TimedQueue positions = pipeline.positions;
        LongArrayQueue times = pipeline.times;
        // Emptying the ring buffer keeps its capacity; with tail -1, the next append computes (-1
        // + 1) & mask and writes at index 0.
        times.head = 0;
        times.tail = -1;
        times.size = 0;
        pipeline.lastInputUs = -9223372036854775807L;
        pipeline.lastOutputUs = -9223372036854775807L;
        pipeline.nextUs = -9223372036854775807L;
        TimedQueue timestamps = pipeline.timestamps;
        // Only the newest pending start position survives, and it becomes startUs at once.
        if(timestamps.size() > 0) {
            if(timestamps.size() > 0) {
                nonEmpty = true;
            }

            Preconditions.checkState(nonEmpty);
            while(timestamps.size() > 1) {
                timestamps.pop();
            }

            Object last = timestamps.pop();
            last.getClass();
            pipeline.startUs = (Long)last;
        }

        if(positions.size() > 0) {
            if(positions.size() > 0) {
                nonEmpty = true;
            }

            Preconditions.checkState(nonEmpty);
            while(positions.size() > 1) {
                positions.pop();
            }

            Object lastSize = positions.pop();
            lastSize.getClass();
            // Only the newest pending size survives, and it is re-added under key 0 as the sole
            // size entry.
            positions.add(((VideoSize)lastSize), 0);
        }

        // Buffers not yet rendered are dropped together with their timestamps above.
        this.pendingBuffers.clear();
    }

    @Override
    public final void setInputs(List inputs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void render(long positionUs, long elapsedRealtimeUs) throws RendererException {
        try {
            this.pipeline.render(positionUs, elapsedRealtimeUs);
            return;
        }
        catch(DispatchException e) {
            // Only DispatchException is wrapped; the RendererException carries the format last set
            // by queueInput.
            throw new RendererException(e, this.format);
        }
    }

    @Override
    public final void setEnabled(boolean enabled) {
        this.renderer.setEnabled(enabled);
    }

    @Override
    public final void release() {
    }

    @Override
    public final boolean drain(boolean force) {
        return this.renderer.drainOutput(force);
    }

    @Override
    public final void queueInput(Format format, long positionUs, int index, List effects) {
        // The effect list must be empty, or checkArgument throws.
        Preconditions.checkArgument(effects.isEmpty());
        int width = format.width;
        int height = format.height;
        Format current = this.format;
        FrameScheduler pipeline = this.pipeline;
        if(width != current.width || height != current.height) {
            TimedQueue positions = pipeline.positions;
            long lastInputUs = pipeline.lastInputUs;
            // A size change is keyed one past the latest queued input timestamp, or 0 if none was
            // queued; a last input of 40000 gives key 40001.
            long key = lastInputUs == -9223372036854775807L ? 0L : lastInputUs + 1L;
            positions.add(new VideoSize(width, height), key);
        }

        float pixelRatio = format.pixelRatio;
        // Compared with the previous format before it is replaced on the next line, so the
        // renderer hears only of a changed ratio.
        if(pixelRatio != this.format.pixelRatio) {
            this.renderer.setPixelRatio(pixelRatio);
        }

        this.format = format;
        if(positionUs != this.lastPositionUs) {
            // With no buffer timestamps pending, the new position and input index apply
            // immediately. Otherwise the position is queued one past the latest input, or under
            // key -2^62 if no input was queued yet.
            if(pipeline.times.size == 0) {
                pipeline.feed.setInputIndex(index);
                pipeline.startUs = positionUs;
            }
            else {
                TimedQueue timestamps = pipeline.timestamps;
                long lastInputUs = pipeline.lastInputUs;
                long key = lastInputUs == -9223372036854775807L ? -4611686018427387904L : lastInputUs + 1L;
                timestamps.add(positionUs, key);
            }

            this.lastPositionUs = positionUs;
        }
    }

    @Override
    public final void enableRendering() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean isInitialized() {
        return true;
    }

    @Override
    public final void onEnabled() {
        FeedImage renderer = this.renderer;
        // Moves state from 0 to 1 only; higher states are left as they are.
        if(renderer.state == 0) {
            renderer.state = 1;
        }
    }
}
