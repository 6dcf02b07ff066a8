// Stand-in for the media player library's LoadEventInfo (outside code, short name p2.t_2).
package p2;

public class t_2 {
    public final long loadTaskId;
    public final long elapsedRealtimeMs;
    public final long bytesLoaded;

    public t_2(long loadTaskId, long elapsedRealtimeMs, long bytesLoaded) {
        this.loadTaskId = loadTaskId;
        this.elapsedRealtimeMs = elapsedRealtimeMs;
        this.bytesLoaded = bytesLoaded;
    }
}
