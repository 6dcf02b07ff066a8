/*
 * Runs a nine-level ClassRegistry.consume registration once, when the class initializes, and
 * exposes one shared Accepter, INSTANCE, whose accept throws on every input.
 */
package app.util;

import app.field.Accepter;
import app.field.FieldValueWriter;
import org.telegram.ui.ClassRegistry;

public final class ChainBinderI3 implements Accepter {
    public static final ChainBinderI3 INSTANCE = new ChainBinderI3();

    static {
        // Each level pairs MarkerType.class with indexed(n, inner), with n counting down from 9 to
        // 2; the innermost pair holds IntHolder(1).
        ClassRegistry.consume(ClassRegistry.pair(MarkerType.class, ClassRegistry.indexed(9,
                ClassRegistry.pair(MarkerType.class, ClassRegistry.indexed(8,
                ClassRegistry.pair(MarkerType.class, ClassRegistry.indexed(7,
                ClassRegistry.pair(MarkerType.class, ClassRegistry.indexed(6,
                ClassRegistry.pair(MarkerType.class, ClassRegistry.indexed(5,
                ClassRegistry.pair(MarkerType.class, ClassRegistry.indexed(4,
                ClassRegistry.pair(MarkerType.class, ClassRegistry.indexed(3,
                ClassRegistry.pair(MarkerType.class, ClassRegistry.indexed(2,
                ClassRegistry.pair(MarkerType.class, new IntHolder(1)))))))))))))))))));
    }

    @Override
    public final void accept(final Object value, final Object output) {
        // A null value ends in NullPointerException from throw null unless the cast rejects output
        // first; a non-null value gets ClassCastException.
        if (value == null) {
            // the cast only checks the output type before failing
            FieldValueWriter writer = (FieldValueWriter) output;
            throw null;
        }
        throw new ClassCastException();
    }
}
