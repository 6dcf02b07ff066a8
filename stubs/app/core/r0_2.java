// Stand-in for ML Kit's list transform helper (library, renamed into app.core, short name r0_2):
// a read-only view of the list with each entry converted by the converter when it is a Function.
package app.core;

import java.util.AbstractList;
import java.util.List;
import java.util.function.Function;

public final class r0_2 {
    private r0_2() {
    }

    public static AbstractList a(List source, Object converter) {
        return new AbstractList() {
            @Override
            public Object get(int index) {
                Object item = source.get(index);
                return converter instanceof Function ? ((Function) converter).apply(item) : item;
            }

            @Override
            public int size() {
                return source.size();
            }
        };
    }
}
