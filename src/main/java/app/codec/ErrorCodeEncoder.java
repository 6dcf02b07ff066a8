/*
 * Writes the errorCode field of an ErrorEvent into a FieldValueWriter under one shared descriptor.
 */
package app.codec;

import app.field.Accepter;
import app.field.FieldDescriptor;
import app.field.FieldValueWriter;
import app.util.StringBuilderHelper;

public final class ErrorCodeEncoder implements Accepter {
    public static final ErrorCodeEncoder INSTANCE = new ErrorCodeEncoder();
    /**
     * The descriptor holds a read-only copy of a map that pairs MessageType.class with
     * ValueEncoder(1), so later edits to the source map cannot reach it.
     */
    public static final FieldDescriptor ERROR_CODE_DESCRIPTOR = new FieldDescriptor("errorCode", java.util.Collections.unmodifiableMap(new java.util.HashMap(StringBuilderHelper.mapOf(MessageType.class, new ValueEncoder(1)))));

    @Override
    public final void accept(Object obj, Object obj2) {
        ((FieldValueWriter) obj2).add(ERROR_CODE_DESCRIPTOR, ((ErrorEvent) obj).errorCode);
    }
}
