package sampling;

/**
 * FIFO of 16-bit PCM samples. {@code count} is the number of samples queued.
 */
public final class SampleQueue {
    public short[] data;
    public int head;
    public int count;

    public SampleQueue(int capacity) {
        this.data = new short[Math.max(16, capacity)];
    }

    /** Appends one sample, growing the buffer when it is full. */
    public void add(short sample) {
        if (count == data.length) {
            short[] grown = new short[data.length * 2];
            for (int i = 0; i < count; i++) {
                grown[i] = data[(head + i) % data.length];
            }
            data = grown;
            head = 0;
        }
        data[(head + count) % data.length] = sample;
        count++;
    }

    /** Removes and returns the oldest sample; an empty queue gives 0. */
    public short poll() {
        if (count == 0) {
            return 0;
        }
        short s = data[head];
        head = (head + 1) % data.length;
        count--;
        return s;
    }
}
