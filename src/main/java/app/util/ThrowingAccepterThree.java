/*
 * Singleton Accepter whose accept always throws; loading the class passes ClassRegistry.build
 * MarkerType entries nested by indexed levels 3 and 2 around an IntHolder(1) entry.
 */
package app.util;

import app.field.Accepter;
import app.field.FieldValueWriter;
import org.telegram.ui.ClassRegistry;

/**
 * Constant Accepter that always throws.
 */
public final class ThrowingAccepterThree implements Accepter {
    public static final ThrowingAccepterThree INSTANCE=new ThrowingAccepterThree();

    @Override
    public void accept(Object receiver, Object value) {
        // For a null receiver, a value that is neither null nor a FieldValueWriter throws
        // ClassCastException at the cast; otherwise NullPointerException follows.
        if (receiver == null) {
            FieldValueWriter writer = (FieldValueWriter) value;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // MarkerType entries numbered 1 to 3
        ClassRegistry.build(ClassRegistry.entry(MarkerType.class, ClassRegistry.indexed(3, ClassRegistry.entry(MarkerType.class, ClassRegistry.indexed(2, ClassRegistry.entry(MarkerType.class, new IntHolder(1)))))));
    }
}
