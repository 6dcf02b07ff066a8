/*
 * Holds a singleton Accepter whose class initialization registers a four-layer nested MessageType
 * descriptor with ClassRegistry.
 */
package app.codec;

import static app.descriptor.FieldTags.annotate;
import static app.descriptor.FieldTags.index;

import app.field.Accepter;
import app.field.FieldValueWriter;
import org.telegram.ui.ClassRegistry;

public final class NestedEntryEncoder4 implements Accepter {
    public static final NestedEntryEncoder4 INSTANCE;
    static {
        INSTANCE = new NestedEntryEncoder4();

        // Inside out: annotate wraps ValueEncoder(1), then index 2, 3 and 4 each add one annotate
        // layer, giving four annotate calls and three index calls.
        ClassRegistry.register(annotate(MessageType.class, index(4, annotate(MessageType.class, index(3, annotate(MessageType.class, index(2, annotate(MessageType.class, new ValueEncoder(1)))))))));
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
