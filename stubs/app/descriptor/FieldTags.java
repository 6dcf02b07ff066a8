// Stand-in for the ML Kit / Firebase encoder descriptor builders (outside code, renamed
// app.descriptor.FieldTags): annotate keys a field property by its type, index wraps it under a
// tag number.
package app.descriptor;

public final class FieldTags {
    private FieldTags() {
    }

    public static Object annotate(Class<?> type, Object property) {
        return new Object[]{type, property};
    }

    public static Object index(int tag, Object inner) {
        return new Object[]{tag, inner};
    }
}
