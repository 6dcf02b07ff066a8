// Stand-in for Guava's ImmutableList factory (outside code, renamed app.collect.ImmutableSeq): of(item) a one-item list.
package app.collect;

import java.util.Collections;
import java.util.List;

public class ImmutableSeq {
    public static <E> List<E> of(E item) {
        return Collections.singletonList(item);
    }
}
