/*
 * Exposes one shared Accepter instance and, on class initialization, registers a three-level map
 * with ClassRegistry.register. accept writes nothing and throws on every input.
 */
package app.codec;

import app.field.Accepter;
import app.field.FieldValueWriter;
import app.util.StringBuilderHelper;
import org.telegram.ui.ClassRegistry;

public final class NestedEncoderDepth3E implements Accepter {
    public static final NestedEncoderDepth3E INSTANCE = new NestedEncoderDepth3E();

    static {
        Class<MessageType> clazz = MessageType.class;
        Class<MessageType> clazz2 = MessageType.class;
        // Built inner to outer: mapOf(clazz, ValueEncoder(1)), then nextTag(2, …) under clazz2,
        // then nextTag(3, …) under MessageType.class. Both locals hold that same class.
        ClassRegistry.register(StringBuilderHelper.mapOf(MessageType.class, StringBuilderHelper.nextTag(3, StringBuilderHelper.mapOf(clazz2, StringBuilderHelper.nextTag(2, StringBuilderHelper.mapOf(clazz, new ValueEncoder(1)))))));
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
