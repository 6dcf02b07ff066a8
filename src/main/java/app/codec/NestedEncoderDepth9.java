/*
 * Exposes one shared Accepter instance and, on class initialization, registers a nine-level nested
 * map with ClassRegistry.register. accept writes nothing and throws on every input.
 */
package app.codec;

import app.field.Accepter;
import app.field.FieldValueWriter;
import app.util.StringBuilderHelper;
import org.telegram.ui.ClassRegistry;

public final class NestedEncoderDepth9 implements Accepter {
    public static final NestedEncoderDepth9 INSTANCE = new NestedEncoderDepth9();

    static {
        // These eight locals and the outer key all hold the same MessageType.class, so every level
        // is keyed alike.
        Class<MessageType> clazz = MessageType.class;
        Class<MessageType> clazz2 = MessageType.class;
        Class<MessageType> clazz3 = MessageType.class;
        Class<MessageType> clazz4 = MessageType.class;
        Class<MessageType> clazz5 = MessageType.class;
        Class<MessageType> clazz6 = MessageType.class;
        Class<MessageType> clazz7 = MessageType.class;
        Class<MessageType> clazz8 = MessageType.class;
        // Arguments are evaluated innermost first. mapOf(clazz, ValueEncoder(1)) is built, wrapped
        // by nextTag(2, …) inside mapOf(clazz2, …), and so on, the number rising by one per level,
        // until nextTag(9, …) sits under the outer key.
        ClassRegistry.register(StringBuilderHelper.mapOf(MessageType.class, StringBuilderHelper.nextTag(9, StringBuilderHelper.mapOf(clazz8, StringBuilderHelper.nextTag(8, StringBuilderHelper.mapOf(clazz7, StringBuilderHelper.nextTag(7, StringBuilderHelper.mapOf(clazz6, StringBuilderHelper.nextTag(6, StringBuilderHelper.mapOf(clazz5, StringBuilderHelper.nextTag(5, StringBuilderHelper.mapOf(clazz4, StringBuilderHelper.nextTag(4, StringBuilderHelper.mapOf(clazz3, StringBuilderHelper.nextTag(3, StringBuilderHelper.mapOf(clazz2, StringBuilderHelper.nextTag(2, StringBuilderHelper.mapOf(clazz, new ValueEncoder(1)))))))))))))))))));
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
