// Stand-in for the desugaring wrapper from the platform IntStream to j$ (library).
package j$.util.stream;

public final class IntStream$VivifiedWrapper {
    public static IntStream convert(java.util.stream.IntStream stream) {
        return stream == null ? null : new IntStream(stream);
    }
}
