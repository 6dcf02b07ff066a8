/*
 * Holds a singleton Accepter whose class load registers with ClassRegistry a one-level MessageType
 * descriptor around its own new ValueEncoder(1), the same shape EntryEncoder registers.
 */
package app.codec;

import static app.descriptor.FieldTags.annotate;

import app.field.Accepter;
import app.field.FieldValueWriter;
import org.telegram.ui.ClassRegistry;

public final class EntryEncoderAlt implements Accepter {
    public static final EntryEncoderAlt INSTANCE;

    static {
        INSTANCE = new EntryEncoderAlt();
        ClassRegistry.register(annotate(MessageType.class, new ValueEncoder(1)));
    }

    @Override
    public final void accept(final Object o, final Object o2) {
        // Every call fails: null input throws NullPointerException, anything else ClassCastException.
        if (o == null) {
            // The cast runs before the throw, so a null o with a non-null o2 of another type
            // throws ClassCastException.
            FieldValueWriter writer = (FieldValueWriter)o2;
            throw null;
        }
        throw new ClassCastException();
    }
}
