/*
 * Exposes one shared Accepter instance. Initializing the class registers a single map, pairing
 * MessageType.class with ValueEncoder(1), through ClassRegistry.register. accept writes nothing
 * and throws on every input.
 */
package app.codec;

import app.field.Accepter;
import app.field.FieldValueWriter;
import app.util.StringBuilderHelper;
import org.telegram.ui.ClassRegistry;

public final class NestedEncoderDepth1 implements Accepter {
    public static final NestedEncoderDepth1 INSTANCE = new NestedEncoderDepth1();

    static {
        ClassRegistry.register(StringBuilderHelper.mapOf(MessageType.class, new ValueEncoder(1)));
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
