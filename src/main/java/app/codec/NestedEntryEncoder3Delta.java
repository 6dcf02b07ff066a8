/*
 * Holds a singleton Accepter whose class initialization registers a three-layer MessageType
 * descriptor with ClassRegistry, the same shape as NestedEntryEncoder3.
 */
package app.codec;

import static app.descriptor.FieldTags.annotate;
import static app.descriptor.FieldTags.index;

import app.field.Accepter;
import app.field.FieldValueWriter;
import org.telegram.ui.ClassRegistry;

public final class NestedEntryEncoder3Delta implements Accepter {
    public static final NestedEntryEncoder3Delta INSTANCE;

    static {
        INSTANCE = new NestedEntryEncoder3Delta();
        // Built inside out from ValueEncoder(1): three annotate calls, with index 2 inside index
        // 3, each call creating new objects.
        ClassRegistry.register(annotate(MessageType.class, index(3, annotate(MessageType.class, index(2, annotate(MessageType.class, new ValueEncoder(1)))))));
    }

    @Override
    public final void accept(final Object o, final Object o2) {
        // Every call fails: null input throws NullPointerException, anything else ClassCastException.
        if (o == null) {
            FieldValueWriter writer = (FieldValueWriter)o2;
            throw null;
        }
        throw new ClassCastException();
    }
}
