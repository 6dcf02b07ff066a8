// Stand-in for the desugared java.util.stream.IntStream (j$, library): hands on to the platform's
// IntStream it wraps.
package j$.util.stream;

public class IntStream {
    public final java.util.stream.IntStream stream;

    public IntStream(java.util.stream.IntStream stream) {
        this.stream = stream;
    }

    public int[] toArray() {
        return stream.toArray();
    }

    public long count() {
        return stream.count();
    }
}
