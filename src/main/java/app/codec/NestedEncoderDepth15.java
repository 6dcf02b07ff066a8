/*
 * Exposes one shared Accepter instance and, when the class initializes, registers one
 * fifteen-level nested map with ClassRegistry.register. The accept method writes nothing; every
 * call ends in an exception.
 */
package app.codec;

import app.field.Accepter;
import app.field.FieldValueWriter;
import app.util.StringBuilderHelper;
import org.telegram.ui.ClassRegistry;

public final class NestedEncoderDepth15 implements Accepter {
    public static final NestedEncoderDepth15 INSTANCE = new NestedEncoderDepth15();

    static {
        // All fourteen locals and the outermost key are the same MessageType.class, so every level
        // of the nesting is keyed by one class.
        Class<MessageType> clazz = MessageType.class;
        Class<MessageType> clazz2 = MessageType.class;
        Class<MessageType> clazz3 = MessageType.class;
        Class<MessageType> clazz4 = MessageType.class;
        Class<MessageType> clazz5 = MessageType.class;
        Class<MessageType> clazz6 = MessageType.class;
        Class<MessageType> clazz7 = MessageType.class;
        Class<MessageType> clazz8 = MessageType.class;
        Class<MessageType> clazz9 = MessageType.class;
        Class<MessageType> clazz10 = MessageType.class;
        Class<MessageType> clazz11 = MessageType.class;
        Class<MessageType> clazz12 = MessageType.class;
        Class<MessageType> clazz13 = MessageType.class;
        Class<MessageType> clazz14 = MessageType.class;
        // Arguments are evaluated innermost first. mapOf(clazz, ValueEncoder(1)) is built and
        // passed to nextTag(2, …), which is wrapped by mapOf(clazz2, …), and so on, the number
        // rising by one per level, up to nextTag(15, …) under the outer MessageType.class key.
        // That outer map is what register receives.
        ClassRegistry.register(StringBuilderHelper.mapOf(MessageType.class, StringBuilderHelper.nextTag(15, StringBuilderHelper.mapOf(clazz14, StringBuilderHelper.nextTag(14, StringBuilderHelper.mapOf(clazz13, StringBuilderHelper.nextTag(13, StringBuilderHelper.mapOf(clazz12, StringBuilderHelper.nextTag(12, StringBuilderHelper.mapOf(clazz11, StringBuilderHelper.nextTag(11, StringBuilderHelper.mapOf(clazz10, StringBuilderHelper.nextTag(10, StringBuilderHelper.mapOf(clazz9, StringBuilderHelper.nextTag(9, StringBuilderHelper.mapOf(clazz8, StringBuilderHelper.nextTag(8, StringBuilderHelper.mapOf(clazz7, StringBuilderHelper.nextTag(7, StringBuilderHelper.mapOf(clazz6, StringBuilderHelper.nextTag(6, StringBuilderHelper.mapOf(clazz5, StringBuilderHelper.nextTag(5, StringBuilderHelper.mapOf(clazz4, StringBuilderHelper.nextTag(4, StringBuilderHelper.mapOf(clazz3, StringBuilderHelper.nextTag(3, StringBuilderHelper.mapOf(clazz2, StringBuilderHelper.nextTag(2, StringBuilderHelper.mapOf(clazz, new ValueEncoder(1)))))))))))))))))))))))))))))));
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
