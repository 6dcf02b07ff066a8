/*
 * Holds a singleton Accepter whose class initialization registers an eleven-level nested
 * MessageType descriptor with ClassRegistry.
 */
package app.codec;

import static app.descriptor.FieldTags.annotate;
import static app.descriptor.FieldTags.index;

import app.field.Accepter;
import app.field.FieldValueWriter;
import org.telegram.ui.ClassRegistry;

public final class NestedEntryEncoder11 implements Accepter {
    public static final NestedEntryEncoder11 INSTANCE;

    static {
        INSTANCE = new NestedEntryEncoder11();

        // Built inside out: new ValueEncoder(1) is wrapped by annotate, then each index call from
        // 2 up to 11 adds one more annotate layer, giving 10 index calls and 11 annotate calls,
        // with index 2 innermost and index 11 outermost.
        ClassRegistry.register(annotate(MessageType.class, index(11, annotate(MessageType.class, index(10, annotate(MessageType.class, index(9, annotate(MessageType.class, index(8, annotate(MessageType.class, index(7, annotate(MessageType.class, index(6, annotate(MessageType.class, index(5, annotate(MessageType.class, index(4, annotate(MessageType.class, index(3, annotate(MessageType.class, index(2, annotate(MessageType.class, new ValueEncoder(1)))))))))))))))))))))));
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
