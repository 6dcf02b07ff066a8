/*
 * Shared Accepter instance whose accept always throws; the static block hands ClassRegistry.build
 * one MarkerType entry indexed 2 that wraps an IntHolder(1) entry.
 */
package app.util;

import app.field.Accepter;
import app.field.FieldValueWriter;
import org.telegram.ui.ClassRegistry;

/**
 * Constant Accepter that always throws.
 */
public final class ThrowingAccepterFour implements Accepter {
    public static final ThrowingAccepterFour INSTANCE=new ThrowingAccepterFour();

    @Override
    public void accept(Object receiver, Object value) {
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
