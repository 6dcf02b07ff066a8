// Stand-in for the media player library's audio event task (outside code, short name f2.s_2): hands
// an underrun (buffer size, buffer ms, elapsed ms) to the event dispatcher.
package f2;

public class s_2 implements Runnable {
    public final i4.s_2 dispatcher;
    public final int bufferSize;
    public final long bufferSizeMs;
    public final long elapsedSinceLastFeedMs;
    public final int kind;

    public s_2(i4.s_2 dispatcher, int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs, int kind) {
        this.dispatcher = dispatcher;
        this.bufferSize = bufferSize;
        this.bufferSizeMs = bufferSizeMs;
        this.elapsedSinceLastFeedMs = elapsedSinceLastFeedMs;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (dispatcher != null) {
            dispatcher.c = new long[]{bufferSize, bufferSizeMs, elapsedSinceLastFeedMs};
        }
    }
}
