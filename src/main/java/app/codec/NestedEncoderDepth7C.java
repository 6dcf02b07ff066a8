/*
 * Exposes one shared Accepter instance and, on class initialization, registers a seven-level
 * nested map with ClassRegistry.register. accept writes nothing and throws on every input.
 */
package app.codec;

import app.field.Accepter;
import app.field.FieldValueWriter;
import app.util.StringBuilderHelper;
import org.telegram.ui.ClassRegistry;

public final class NestedEncoderDepth7C implements Accepter {
    public static final NestedEncoderDepth7C INSTANCE = new NestedEncoderDepth7C();

    static {
        Class<MessageType> clazz = MessageType.class;
        Class<MessageType> clazz2 = MessageType.class;
        Class<MessageType> clazz3 = MessageType.class;
        Class<MessageType> clazz4 = MessageType.class;
        Class<MessageType> clazz5 = MessageType.class;
        Class<MessageType> clazz6 = MessageType.class;
        // The six locals and the outer key are all MessageType.class. Evaluation starts at
        // mapOf(clazz, ValueEncoder(1)) and wraps it in nextTag(2, …), then nextTag(3, …), and so
        // on up to nextTag(7, …), each inside a mapOf.
        ClassRegistry.register(StringBuilderHelper.mapOf(MessageType.class, StringBuilderHelper.nextTag(7, StringBuilderHelper.mapOf(clazz6, StringBuilderHelper.nextTag(6, StringBuilderHelper.mapOf(clazz5, StringBuilderHelper.nextTag(5, StringBuilderHelper.mapOf(clazz4, StringBuilderHelper.nextTag(4, StringBuilderHelper.mapOf(clazz3, StringBuilderHelper.nextTag(3, StringBuilderHelper.mapOf(clazz2, StringBuilderHelper.nextTag(2, StringBuilderHelper.mapOf(clazz, new ValueEncoder(1)))))))))))))));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // A null value raises NullPointerException through throw null; any other value raises
        // ClassCastException.
        if (obj == null) {
            FieldValueWriter fieldValueWriter = (FieldValueWriter) obj2;
            throw null;
        }
        throw new ClassCastException();
    }
}
