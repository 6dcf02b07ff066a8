/*
 * Exposes one shared Accepter instance. Initializing the class registers a two-level map:
 * MessageType.class keyed to nextTag(2, …), whose inner map pairs MessageType.class with
 * ValueEncoder(1). accept writes nothing and throws on every input.
 */
package app.codec;

import app.field.Accepter;
import app.field.FieldValueWriter;
import app.util.StringBuilderHelper;
import org.telegram.ui.ClassRegistry;

public final class NestedEncoderDepth2D implements Accepter {
    public static final NestedEncoderDepth2D INSTANCE = new NestedEncoderDepth2D();

    static {
        ClassRegistry.register(StringBuilderHelper.mapOf(MessageType.class, StringBuilderHelper.nextTag(2, StringBuilderHelper.mapOf(MessageType.class, new ValueEncoder(1)))));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        if (obj == null) {
            FieldValueWriter fieldValueWriter = (FieldValueWriter) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
