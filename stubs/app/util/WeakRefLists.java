// Stand-in for a library helper over lists of weak references (outside code, renamed
// app.util.WeakRefLists).
package app.util;

import java.lang.ref.Reference;
import java.util.List;

public final class WeakRefLists {
    private WeakRefLists() {
    }

    /** Drops every reference in {@code list} that points at {@code element} or was cleared. */
    public static void removeReference(List list, Object element) {
        for (int i = list.size() - 1; i >= 0; i--) {
            Object obj = ((Reference) list.get(i)).get();
            if (obj == null || obj == element) {
                list.remove(i);
            }
        }
    }
}
