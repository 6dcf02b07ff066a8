// Stand-in for the media player library (outside code, renamed in the commit): values keyed by timestamp, oldest first.
package app.player;

import java.util.ArrayDeque;

public class TimedQueue {
    private final ArrayDeque<Object> values = new ArrayDeque<>();
    private final ArrayDeque<Long> keys = new ArrayDeque<>();

    public synchronized void add(Object value, long timestamp) {
        values.add(value);
        keys.add(timestamp);
    }

    public synchronized Object pop() {
        keys.poll();
        return values.poll();
    }

    public synchronized int size() {
        return values.size();
    }
}
