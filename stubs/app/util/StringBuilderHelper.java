// Stand-in for the ML Kit / Firebase encoder descriptor builders (outside code, renamed
// app.util.StringBuilderHelper): mapOf keys a field property by its type, nextTag wraps a property
// map under the next tag number.
package app.util;

import java.util.HashMap;

public final class StringBuilderHelper {
    private StringBuilderHelper() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static HashMap mapOf(Class type, Object property) {
        HashMap map = new HashMap();
        map.put(type, property);
        return map;
    }

    /** The property map {@code inner} placed under tag number {@code tag}. */
    public static Object nextTag(int tag, Object inner) {
        return new Object[]{tag, inner};
    }
}
