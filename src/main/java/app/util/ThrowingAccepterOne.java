/*
 * Singleton Accepter whose accept always throws; class loading hands ClassRegistry.build
 * MarkerType entries nested by indexed levels 5, 4, 3 and 2 around an innermost IntHolder(1)
 * entry.
 */
package app.util;

import app.field.Accepter;
import app.field.FieldValueWriter;
import org.telegram.ui.ClassRegistry;

/**
 * Constant Accepter that always throws.
 */
public final class ThrowingAccepterOne implements Accepter {
    public static final ThrowingAccepterOne INSTANCE=new ThrowingAccepterOne();

    @Override
    public void accept(Object receiver, Object value) {
        // Null receiver: a value that is neither null nor a FieldValueWriter fails the cast with
        // ClassCastException, otherwise throw null raises NullPointerException.
        if (receiver == null) {
            FieldValueWriter writer = (FieldValueWriter) value;
            throw null;
        }
        // Any non-null receiver gets ClassCastException whatever the value.
        throw new ClassCastException();
    }

    static {
        // MarkerType entries numbered 1 to 5
        ClassRegistry.build(ClassRegistry.entry(MarkerType.class, ClassRegistry.indexed(5, ClassRegistry.entry(MarkerType.class, ClassRegistry.indexed(4, ClassRegistry.entry(MarkerType.class, ClassRegistry.indexed(3, ClassRegistry.entry(MarkerType.class, ClassRegistry.indexed(2, ClassRegistry.entry(MarkerType.class, new IntHolder(1)))))))))));
    }
}
