// Stand-in for the media player library (outside code, renamed in the commit): a ring buffer of longs (data, head, tail, size, mask).
package app.collect;

public class LongArrayQueue {
    public Object data = new long[16];
    public int head;
    public int tail = -1;
    public int size;
    public int mask = 15;
}
