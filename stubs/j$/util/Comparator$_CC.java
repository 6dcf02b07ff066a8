// Stand-in for the desugared java.util runtime (j$.util.Comparator$-CC, the static methods of
// Comparator): hands on to java.util.Comparator.
package j$.util;

import java.util.Comparator;
import java.util.function.Function;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;

public final class Comparator$_CC {
    private Comparator$_CC() {
    }

    public static <T> Comparator<T> comparingDouble(ToDoubleFunction<? super T> key) {
        return Comparator.comparingDouble(key);
    }
}
