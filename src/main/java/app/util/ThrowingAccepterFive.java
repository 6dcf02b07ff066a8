/*
 * Singleton Accepter whose accept always throws; loading the class also passes ClassRegistry.build
 * a MarkerType entry indexed 2 around an IntHolder(1) entry.
 */
package app.util;

import app.field.Accepter;
import app.field.FieldValueWriter;
import org.telegram.ui.ClassRegistry;

/**
 * Constant Accepter that always throws.
 */
public final class ThrowingAccepterFive implements Accepter {
    public static final ThrowingAccepterFive INSTANCE=new ThrowingAccepterFive();

    @Override
    public void accept(Object receiver, Object value) {
        // A null receiver gives ClassCastException when value is neither null nor a
        // FieldValueWriter, else NullPointerException; any other receiver gets ClassCastException.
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
