// Stand-in for the media player library (outside code, renamed and shortened in the commit): collection helpers (short name c9.n0_2): v copies a collection into a list.
package c9;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class n0_2 {
    public static List<Object> v(Object values) {
        if (values instanceof Collection) {
            return new ArrayList<>((Collection<?>) values);
        }
        return values == null ? Collections.emptyList() : Collections.singletonList(values);
    }
}

