// Stand-in for the messenger client's StreamHub (outside code, as the commit names it): only the
// members the commit calls, written from its callers.
package app.stream;

public class StreamHub {

    public final Object lock = new Object();
    public boolean closed;
    public final java.util.HashMap<Object, StreamEntry> streams = new java.util.HashMap<>();
    public boolean active;
    public void closeStream(app.stream.StreamEntry p0, boolean p1) {}
    public void handleFrame(byte[] p0) {}
    public void fail() {}

    public void sendFrame(int p0, Object p1, byte[] p2) {}
}
