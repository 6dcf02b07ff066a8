/*
 * Shared Accepter whose accept always throws; its static block gives ClassRegistry.build a
 * MarkerType entry indexed 2 wrapping an IntHolder(1) entry.
 */
package app.util;

import app.field.Accepter;
import app.field.FieldValueWriter;
import org.telegram.ui.ClassRegistry;

/**
 * Constant Accepter that always throws.
 */
public final class ThrowingAccepterTwo implements Accepter {
    public static final ThrowingAccepterTwo INSTANCE=new ThrowingAccepterTwo();

    @Override
    public void accept(Object receiver, Object value) {
        // Null receiver: ClassCastException when value is neither null nor a FieldValueWriter,
        // NullPointerException otherwise; other receivers get ClassCastException.
        if (receiver == null) {
            FieldValueWriter writer = (FieldValueWriter) value;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // MarkerType entries numbered 1 to 2
        ClassRegistry.build(ClassRegistry.entry(MarkerType.class, ClassRegistry.indexed(2, ClassRegistry.entry(MarkerType.class, new IntHolder(1)))));
    }
}
