// Stand-in for the media player library (outside code, renamed in the commit): the frame queue of a video sink (queued timestamps, pending sizes and stream starts).
package media.video;

import app.collect.LongArrayQueue;
import app.dispatch.DispatchException;
import app.player.TimedQueue;

public class FrameScheduler {
    public static class InputFeed {
        public int inputIndex;

        public void setInputIndex(int index) {
            inputIndex = index;
        }
    }

    public final Object listener;
    public final FeedImage renderer;
    public final FeedPost clock;
    public long nextUs = -9223372036854775807L;
    public long lastOutputUs = -9223372036854775807L;
    public long lastInputUs = -9223372036854775807L;
    public long startUs;
    public final LongArrayQueue times = new LongArrayQueue();
    public final TimedQueue positions = new TimedQueue();
    public final TimedQueue timestamps = new TimedQueue();
    public final InputFeed feed = new InputFeed();

    public FrameScheduler(Object listener, FeedImage renderer, FeedPost clock) {
        this.listener = listener;
        this.renderer = renderer;
        this.clock = clock;
    }

    /** Releases every queued frame due by positionUs. */
    public void render(long positionUs, long elapsedRealtimeUs) throws DispatchException {
        while (times.size > 0) {
            long[] data = (long[]) times.data;
            long ts = data[times.head];
            if (ts > positionUs) {
                break;
            }
            times.head = (times.head + 1) & times.mask;
            times.size--;
            lastOutputUs = ts;
        }
    }
}
